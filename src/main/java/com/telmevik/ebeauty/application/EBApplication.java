package com.telmevik.ebeauty.application;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushManager;
import com.telmevik.ebeauty.base.BaseApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.util.ActivityUtil;

import java.io.File;

/**
 * The application: the signed-in member and a small key/value configuration, both kept in
 * SharedPreferences so they outlive the process. The member's token lives under "user.token", the
 * push token under "user.xg.token".
 */
public class EBApplication extends BaseApplication {

    private static final String PREFS_MEMBER = "member";
    private static final String PREFS_CONFIG = "config";
    private static final String KEY_MEMBER = "member";
    private static final String KEY_TOKEN = "user.token";
    private static final String KEY_XG_TOKEN = "user.xg.token";
    /**
     * The video cloud account the course videos belong to (a vid starts with the user id).
     */
    private static final String POLYV_USER_ID = "d1a2b3c4d5";
    private static final String POLYV_READ_TOKEN = "ebeauty-readtoken";
    private static final String POLYV_WRITE_TOKEN = "ebeauty-writetoken";

    private static EBApplication instance;

    private final Gson gson = new Gson();
    /**
     * The stored member as last read or saved; null when signed out.
     */
    private AEBMember member;
    private boolean sdksStarted;

    public static EBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PicassoHelper.initPicasso(this);
        // Consent given on an earlier run: start the SDKs now; otherwise SplashActivity does after
        // the user allows.
        if (!ActivityUtil.shouldShowPrivacy(this)) {
            initSdks();
        }
    }

    /**
     * Starts the outside SDKs once the user has accepted the privacy terms. Runs only once.
     */
    public void initSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        XGPushManager.registerPush(this);
        // the course videos' player: account, download directory, caches and the local HLS server
        PolyvSDKClient polyv = PolyvSDKClient.getInstance();
        polyv.setConfig(POLYV_USER_ID, POLYV_READ_TOKEN, POLYV_WRITE_TOKEN);
        File downloadDir = new File(getFilesDir(), "polyvdownload");
        downloadDir.mkdirs();
        polyv.setDownloadDir(downloadDir);
        polyv.initSetting(this);
    }

    private SharedPreferences prefs(String name) {
        return getSharedPreferences(name, MODE_PRIVATE);
    }

    /**
     * @return the stored member, or null when nobody is signed in.
     */
    public AEBMember readMember() {
        if (member == null) {
            String json = prefs(PREFS_MEMBER).getString(KEY_MEMBER, null);
            if (json != null) {
                member = gson.fromJson(json, AEBMember.class);
            }
        }
        return member;
    }

    /**
     * @return the signed-in member's id, or null when signed out. (Not getUserId: Context has a
     * method of that name.)
     */
    public Long getMemberId() {
        AEBMember current = readMember();
        return current == null ? null : current.getId();
    }

    public boolean isLoggedIn() {
        Long id = getMemberId();
        return id != null && id.longValue() > 0;
    }

    public boolean isMemberActivated() {
        AEBMember current = readMember();
        return current != null && Boolean.TRUE.equals(current.getIsActivated());
    }

    /**
     * Stores the member; a token it carries is also kept under "user.token" for the requests.
     */
    public void saveMember(AEBMember newMember) {
        member = newMember;
        prefs(PREFS_MEMBER).edit().putString(KEY_MEMBER, gson.toJson(newMember)).apply();
        if (!TextUtils.isEmpty(newMember.getToken())) {
            saveConfig(KEY_TOKEN, newMember.getToken());
        }
    }

    /**
     * Replaces the stored member with fresh data from the server, which may come without the
     * token; the stored token is kept then.
     */
    public void updateMember(AEBMember newMember) {
        if (TextUtils.isEmpty(newMember.getToken())) {
            newMember.setToken(getConfig(KEY_TOKEN));
        }
        saveMember(newMember);
    }

    public void saveMemberAccount(AEBMemberAccount account) {
        AEBMember current = readMember();
        current.setAccount(account);
        saveMember(current);
    }

    /**
     * Signs out: forgets the member, its token and the push token bound to it.
     */
    public void clearMember() {
        member = null;
        prefs(PREFS_MEMBER).edit().clear().apply();
        prefs(PREFS_CONFIG).edit().remove(KEY_TOKEN).remove(KEY_XG_TOKEN).apply();
    }

    public void saveConfig(String key, String value) {
        prefs(PREFS_CONFIG).edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or null when none.
     */
    public String getConfig(String key) {
        return prefs(PREFS_CONFIG).getString(key, null);
    }

    public void saveXgToken(String token) {
        saveConfig(KEY_XG_TOKEN, token);
    }
}

/*
 * Singleton that holds the SDK's account credentials, storage directories, native-library bindings
 * and lazily opened cache databases. setConfig passes the user id and tokens to native code before
 * storing them in Java fields. setDownloadDir gives native code the download path and creates a
 * cache subfolder. startService records the context, creates and enables the config source once,
 * and starts the local Android service. Whichever of startService and setDownloadDir runs once
 * both a context and a download directory exist schedules a download-path migration. Static
 * helpers fetch a video's playlist with retries and its JSON through a one-minute, single-entry
 * cache, reporting empty results as QoS errors with logged details.
 */
package com.easefun.polyvsdk;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.selrenix.sdk.resolver.core.ConfigSource;
import com.selrenix.client.core.service.ConfigSourceFactory;
import com.easefun.polyvsdk.database.answer.QuestionAnswerDatabase;
import com.easefun.polyvsdk.database.progress.VideoProgressDatabase;
import com.easefun.polyvsdk.database.question.QuestionDatabaseService;
import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.server.AndroidService;
import com.easefun.polyvsdk.util.DownloadPathMigrator;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.vo.PolyvVideoJSONVO;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Reached only through getInstance. The private constructor leaves every field at its default
 * until configuration calls fill them in.
 */
public class PolyvSDKClient {
    public static final String POLYV_ANDROID_SDK = "polyv-android-sdk2.2.2-20180124";
    public static final String POLYV_ANDROID_SDK_NAME = "polyv-android-sdk";
    public static final String POLYV_ANDROID_VERSION = "";
    private static final String TAG = PolyvSDKClient.class.getSimpleName();
    private static PolyvSDKClient instance;

    static {
        // Loads the native library behind every native method in this class. It runs when the
        // class is first initialised, before any native call can be made.
        System.loadLibrary("polyvModule");
    }

    /**
     * Set only by startService. clearCache does nothing while this is null.
     */
    private Context context;
    /**
     * Created on the first startService call and enabled at that point. Later calls reuse the same
     * instance.
     */
    private ConfigSource httpDnsService = null;
    private String userId = "";
    private String writetoken = "";
    private String readtoken = "";
    //下载文件存放目录
    private File downloadDir = null;
    //缓存文件目录
    private File cacheDir = null;
    private int port = 0;
    //Android服务开启
    private boolean serviceStart = true;
    public boolean mutilAccount = false;
    /**
     * When true, getVideoList sends a SHA-1 signature of its query parameters. Otherwise the sign
     * parameter is sent empty.
     */
    private boolean sign = false;
    // 视频缓存数据database
    private VideoDatabaseService videoDBService = null;
    // 视频缓存观看进度database
    private VideoProgressDatabase videoProgressService = null;
    //问答问题、答案缓存
    private QuestionDatabaseService questionDBService = null;
    //问答问题列表缓存
    private QuestionAnswerDatabase questionAnswerDBService = null;

    private PolyvSDKClient() {
    }

    private void clearCache() {
        // Both a context (from startService) and a download directory (from setDownloadDir) must
        // be set before migration is scheduled. The scheduling therefore happens in whichever of
        // those two calls runs second, and again on each later call of either.
        if (context != null && downloadDir != null) {
            DownloadPathMigrator.scheduleMigration(context);
        }
    }

    /**
     * 获取DownloadUrl,回调整合在M3U8文件内
     */
    public static String downloadUrl(String vid) {
        // The same urls and logcats lists go to every attempt and then to the failure log, so
        // whatever the attempts record accumulates across all three tries.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> logcats = new ArrayList<>();
        String string = "";
        // Stops at the first non-empty result. If all three attempts return empty, string stays
        // empty.
        for (int j = 0; j < 3; j++) {
            string = PolyvSDKUtil.getUrl2String(vid, 10000, 10000, urls, logcats);
            if (!TextUtils.isEmpty(string)) { //最多尝试3次
                break;
            }
        }
        // An empty playlist is reported as a QoS error under the pid from getPid, and the gathered
        // lists are written to a log file under that same pid. The caller then receives an empty
        // string.
        if (TextUtils.isEmpty(string)) {
            String pid = PolyvSDKUtil.getPid();
            PolyvQOSAnalytics.error(pid,"", "video_type_jni_get_url_empty","","", vid, "", PolyvQOSAnalytics.getQOSAnalyticsParam());
            PolyvLogFile.extractLogcat2File(pid,"",urls,logcats);
        }else {
            // Only a non-empty playlist is passed through tsReplaceInM3U8 before it is returned.
            string = PolyvDnsUtil.tsReplaceInM3U8(string);
        }
        return string;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public static String md5(String key) {
        return PolyvSDKUtil.MD5(key);
    }

    public void crashReportSetUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    @Deprecated
    public boolean deleteVideo(String vid) {
        String url = "https://v.polyv.net/uc/services/rest?method=delVideoById&writetoken=" + this.writetoken + "" + vid;
        String json = PolyvSDKUtil.getUrl2String(url);
        try {
            int result = PolyvSDKUtil.getErrorCodeFromJson(json);
            return result == 0 ? true : false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The native methods return raw bytes. The public ToString wrappers decode those bytes with
     * the platform default charset via new String(byte[]).
     */
    private native byte[] getData(String vid, String abcKey);

    public native int download15xKey(String vid,
                                     int temperatureRange);

    public native int download15xKeyToPath(String vid,
                                           String targetKeyFilePath, int temperatureRange);

    public native int downloadKey(String vid,
                                  int temperatureRange);

    public native int downloadKeyToPath(String vid,
                                        String targetKeyFilePath, int temperatureRange);

    public File getCacheDir() {
        return cacheDir;
    }

    public String getDataToString(String vid, String abcKey) {
        return new String(getData(vid, abcKey));
    }

    /**
     * 获取下载存放路径
     */
    public File getDownloadDir() {
        return this.downloadDir;
    }

    public ConfigSource getHttpDnsService() {
        return httpDnsService;
    }

    @Deprecated
    public int getPort() {
        return port;
    }

    public QuestionAnswerDatabase getQuestionAnswerDBService() {
        return questionAnswerDBService;
    }

    public QuestionDatabaseService getQuestionDBService() {
        return questionDBService;
    }

    public String getReadtoken() {
        return readtoken;
    }

    private native byte[] getSign(String vid, String abcKey);

    public String getSignToString(String vid, String abcKey) {
        return new String(getSign(vid, abcKey));
    }

    private native byte[] getTokenSign(String vid);

    public String getTokenSignToString(String vid) {
        return new String(getTokenSign(vid));
    }

    public String getUserId() {
        return userId;
    }

    public VideoDatabaseService getVideoDBService() {
        return videoDBService;
    }

    /**
     * 获取额外的资源下载目录，不同vid对应不同的目录
     */
    public File getVideoDownloadExtraResourceDir(String vid) {
        // Resolves to downloadDir/extra/vid. Before setDownloadDir runs, the parent is null, so
        // java.io.File treats the result as the relative path extra/vid.
        return new File(getDownloadDir(), "extra" + File.separator + vid);
    }

    /**
     * Builds the page request from the stored readtoken and passes pageNum and pageSize through
     * unchecked. The JSON reply is parsed by convertJsonToRestVOList, and any JSONException from
     * it reaches the caller.
     */
    public List<RestVO> getVideoList(int pageNum, int pageSize)
            throws JSONException {
        String signStr = "";
        // The signed text lists its keys in alphabetical order with an empty catatree, which
        // differs from the order of the URL's parameters. For example, pageNum 1 and pageSize 20
        // give catatree=&numPerPage=20&pageNum=1&readtoken=<readtoken>.
        if (sign) {
            signStr = PolyvSDKUtil
                    .sha1("catatree=&numPerPage=" + pageSize + "&pageNum="
                            + pageNum + "&readtoken=" + readtoken);
        }
        String restUrl = "https://v.polyv.net/uc/services/rest?method=getNewList&readtoken="
                + readtoken
                + "&pageNum="
                + pageNum
                + "&numPerPage="
                + pageSize + "&sign=" + signStr;
        String restJson = PolyvSDKUtil.getUrl2String(restUrl);
        List<RestVO> videoRestList = PolyvSDKUtil
                .convertJsonToRestVOList(restJson);
        return videoRestList;
    }

    private native byte[] getVideoPoolIdSign(String poolId);

    public String getVideoPoolIdSignToString(String poolId) {
        return new String(getVideoPoolIdSign(poolId));
    }

    public VideoProgressDatabase getVideoProgressService() {
        return videoProgressService;
    }

    private native byte[] getWebSign(String vid, String abcKey);

    public String getWebSignToString(String vid, String abcKey) {
        return new String(getWebSign(vid, abcKey));
    }

    public String getWritetoken() {
        return writetoken;
    }

    /**
     * Starts crash reporting, then tags reports with the POLYV_ANDROID_SDK string under the key
     * PolyvAndroidSDK.
     */
    public void initCrashReport(Context context) {
        /*初始化Bugly*/
        CrashReport.initCrashReport(context, "", false);
        /*项目包名称和版本号*/
        CrashReport.putUserData(context, "PolyvAndroidSDK", POLYV_ANDROID_SDK);
    }

    @Deprecated
    public synchronized void initDatabaseService(Context context) {
        Log.i(TAG, "initDatabaseService");
        // Each database is opened on the first call and then kept. A later call only logs, so a
        // different context passed later does not replace the existing instances.
        if (videoDBService == null) {
            videoDBService = new VideoDatabaseService(context);
        }
        if (videoProgressService == null) {
            videoProgressService = new VideoProgressDatabase(context);
        }
        if (questionDBService == null) {
            questionDBService = new QuestionDatabaseService(context);
        }
        if (questionAnswerDBService == null) {
            questionAnswerDBService = new QuestionAnswerDatabase(context);
        }
    }

    /**
     * Opens the cache databases first, then stores the context and starts the local service
     * through startService.
     */
    public void initSetting(@NonNull Context context) {
        //初始化缓存数据库
        initDatabaseService(context);
        startService(context);
    }

    private native void initVideoSettings(String userId, String readtoken,
                                          String writetoken, String abcKey);

    @Deprecated
    public boolean isServiceStart() {
        return serviceStart;
    }

    public boolean isSign() {
        return sign;
    }

    /**
     * 设置缓存文件存放目录
     */
    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setConfig(String userId) {
        this.setConfig(userId, null);
    }

    public void setConfig(String userId, Context applicationContext) {
        this.setConfig(userId, "", "");
    }

    public native void setConfig(String userId, String readtoken,
                                 String writetoken);

    public void setConfig(String userId, String readtoken, String writetoken, Context applicationContext) {
        this.setConfig(userId, readtoken, writetoken);
    }

    public void setConfig(String userId, String readtoken, String writetoken,
                          String abcKey) {
        // All four values must be non-empty. If any one is empty, the call returns silently and
        // neither the native settings nor the stored fields change.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(readtoken)
                || TextUtils.isEmpty(writetoken) || TextUtils.isEmpty(abcKey)) {
            return;
        }
        // Native settings are initialised before the Java fields are stored, so the getters only
        // ever reflect credentials that passed the emptiness check.
        initVideoSettings(userId, readtoken, writetoken, abcKey);
        setUserId(userId);
        setReadtoken(readtoken);
        setWritetoken(writetoken);
    }

    public void setConfig(String userId, String readtoken, String writetoken,
                          String abcKey, Context applicationContext) {
        this.setConfig(userId, readtoken, writetoken, abcKey);
    }

    /**
     * 设置存放下载文件路径
     */
    public void setDownloadDir(File directory) {
        // directory must not be null, because getAbsolutePath is called on it. Native code learns
        // the path before the cache folder is created.
        File cacheDir = null;
        this.downloadDir = directory;
        setLocalPath(directory.getAbsolutePath());
        // The cache folder is always directory/cache, and it replaces any value set earlier
        // through setCacheDir.
        cacheDir = new File(directory.getAbsolutePath() + "/cache");
        // mkdir creates only this last level, so the folder appears only when directory itself
        // already exists.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        this.cacheDir = cacheDir;
        // Runs after downloadDir is assigned, so the directory check inside clearCache can pass on
        // this call.
        clearCache();
    }

    @Deprecated
    public void setPort(int port) {
        this.port = port;
    }

    private native void setLocalPath(String localPath);

    public void setReadtoken(String readtoken) {
        this.readtoken = readtoken;
    }

    @Deprecated
    public void setServiceStart(boolean serviceStart) {
        this.serviceStart = serviceStart;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWritetoken(String writetoken) {
        this.writetoken = writetoken;
    }

    @Deprecated
    public void startService(Context context) {
        startService(context, AndroidService.class);
    }

    @Deprecated
    public void startService(Context context,
                             Class<? extends AndroidService> serviceClass) {
        Log.i(TAG, "startService");
        //设置context
        this.context = context;
        //启动dns服务
        if (httpDnsService == null) {
            httpDnsService = ConfigSourceFactory.getService(context, "");
            // 设置为启用状态
            httpDnsService.setEnabled(true);
        }
        //开启本地服务
        context.startService(new Intent(context, serviceClass).putExtra("isOpen", true));
        // Runs after context is stored, so a migration is scheduled here if setDownloadDir has
        // already run.
        clearCache();
    }

    @Deprecated
    public void stopService(Context context) {
        stopService(context, AndroidService.class);
    }

    @Deprecated
    public void stopService(Context context, Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        context.stopService(intent);
    }


    // -- Cache 缓存视频Json

    private static VideoJsonCache cachedVideoJson = null;

    /**
     * 获取视频Json
     */
    public static String getVideoJson(String vid) {
        // The cache holds one video at a time. It is reused only if it has been filled (timestamp
        // not 0), is less than 60,000 ms old and belongs to the same vid; otherwise it is dropped.
        // For example, a request for the same vid 59 s after filling hits the cache, while one 61
        // s later or for another vid misses.
        if (cachedVideoJson != null &&
                cachedVideoJson.timestamp != 0 && System.currentTimeMillis() - cachedVideoJson.timestamp < 1 * 60 * 1000 &&
                cachedVideoJson.vid.equals(vid)) {
            //use last cache
        } else {
            cachedVideoJson = null;
        }
        String json = "";
        if (cachedVideoJson != null) {
            json = cachedVideoJson.body;
        }
        // An empty cached body counts as a miss and triggers a fresh fetch.
        if (TextUtils.isEmpty(json)) {
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> logcats = new ArrayList<>();
            PolyvVideoJSONVO videoJSONVO = PolyvSDKUtil.getVideoJSONVO(vid, urls, logcats);
            // On failure, a QoS error is reported and the collected lists are written to a log
            // file. The cache stays cleared, so the next call fetches again.
            if (videoJSONVO == null) {
                String pid = PolyvSDKUtil.getPid();
                PolyvQOSAnalytics.error(pid,vid, "video_type_jni_get_video_json_empty", "", "","", "", PolyvQOSAnalytics.getQOSAnalyticsParam());
                PolyvLogFile.extractLogcat2File(pid,vid,urls,logcats);
                return "";
            }
            // Only successful fetches are cached. The timestamp set here starts the one-minute
            // reuse window.
            cachedVideoJson = new VideoJsonCache();
            cachedVideoJson.vid = vid;
            cachedVideoJson.body = videoJSONVO.getBody();
            cachedVideoJson.timestamp = System.currentTimeMillis();
            return videoJSONVO.getBody();
        } else {
            return json;
        }
    }
}

package com.telmevik.ebeauty.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the activities that registered themselves, without holding them alive, and
 * answers a few questions about the app.
 */
public final class ActivityUtil {

    private static List<WeakReference<Activity>> activities;

    private ActivityUtil() {
    }

    public static synchronized void init() {
        if (activities == null) {
            activities = new ArrayList<WeakReference<Activity>>();
        }
    }

    public static synchronized void register(Activity activity) {
        init();
        activities.add(new WeakReference<Activity>(activity));
    }

    /**
     * @return the newest live registered activity of that class, or null.
     */
    public static synchronized Activity findActivity(Class<? extends Activity> activityClass) {
        if (activities == null) {
            return null;
        }
        Activity found = null;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null || activity.isDestroyed()) {
                activities.remove(i);
            } else if (found == null && activity.getClass() == activityClass) {
                found = activity;
            }
        }
        return found;
    }

    /**
     * True until the user has accepted the privacy terms (SplashActivity stores the answer).
     */
    public static boolean shouldShowPrivacy(Context context) {
        return PreferenceUtil.getBoolean(context, "privacy_tips", "show_privacy", true);
    }

    /**
     * @return the versionName, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

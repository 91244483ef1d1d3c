/*
 * Wraps two SharedPreferences files: "video" stores the chosen bitrate as its int number, and
 * "global_version" stores the flag that DownloadPathMigrator and PathMigrationTask use to run the
 * path rewrite only once. Writes use apply(), which updates the in-memory values at once and saves
 * them to disk in the background.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;

public class PreferenceHelper {
    // 视频偏好设置文件名
    private static final String VIDEO_PREFS_NAME = "video";
    // 码率
    private static final String BITRATE_KEY = "video_bitrate";

    // 全局版本偏好设置文件名
    private static final String GLOBAL_VERSION_PREFS_NAME = "global_version";
    // 下载目录改革标识
    private static final String DOWNLOAD_REFORM_KEY = "global_version_download_reform_3";

    @Nullable
    public static PolyvBitRate getBitRate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(VIDEO_PREFS_NAME, Context.MODE_PRIVATE);
        // -1 is read back when no bitrate was ever saved. The result then depends on what
        // PolyvBitRate.getBitRate returns for that number with null as its second argument, and it
        // may be null.
        return PolyvBitRate.getBitRate(sharedPreferences.getInt(BITRATE_KEY, -1), null);
    }

    public static void setBitRate(@NonNull Context context, @NonNull PolyvBitRate bitRate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(VIDEO_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(BITRATE_KEY, bitRate.getNum());
        editor.apply();
    }

    /**
     * 记录下载目录改革已完成
     * @param context
     */
    public static void markDownloadReformDone(Context context){
        final SharedPreferences.Editor editor = context.getSharedPreferences(GLOBAL_VERSION_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(DOWNLOAD_REFORM_KEY, true);
        editor.apply();
    }

    public static boolean isDownloadReformDone(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(GLOBAL_VERSION_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data lets the migration run.
        // Renaming DOWNLOAD_REFORM_KEY would also make it run again.
        return sharedPreferences.getBoolean(DOWNLOAD_REFORM_KEY, false);
    }
}

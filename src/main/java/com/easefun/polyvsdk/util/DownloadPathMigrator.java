/*
 * Queues a one-time rewrite of the paths inside downloaded m3u8 files on a background thread,
 * unless there is no context or download directory, or PreferenceHelper already reports the
 * rewrite as done.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 调整下载目录中m3u8文件内的路径，数据迁移逻辑异步执行，只执行一次。
 */
public class DownloadPathMigrator {
    /** 并行迁移则可能发生数据竞争，需要加锁 */
    static final Object LOCK = new Object();

    /**
     * One worker thread, so queued migration tasks run one after another in the order they were
     * submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 调度数据迁移任务，迁移工作在线程中运行。<br/>
     * 没有下载目录或已迁移过时不做处理。
     * @param context
     */
    public static void scheduleMigration(Context context) {
        if (context == null) {
            return;
        }
        if (PolyvSDKClient.getInstance().getDownloadDir() == null) {
            return;
        }
        if (PreferenceHelper.isDownloadReformDone(context)){
            return;
        }
        EXECUTOR.execute(new PathMigrationTask(context));
    }
}

/*
 * Copies the most recent logcat lines into a text file under the SDK download directory, and
 * reports any failure as a test event. The public overloads pass null for the lists they leave
 * out. The longest overload checks the two ids and queues one task on a private single-thread
 * executor, so dumps run off the caller's thread and one at a time. The task creates the
 * download/polyvlog/<day> folders, deletes day folders other than today and yesterday, runs
 * logcat, and writes the file. Each early return sends the error and then the caller's
 * descriptions through TestEventReporter.
 */
package com.easefun.polyvsdk.log;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PolyvLogFile {

    static final String TAG = PolyvLogFile.class.getSimpleName();

    /**
     * With null descriptions, a failure sends only the error event, because TestEventReporter
     * ignores a null list.
     */
    public static void extractLogcat2File(final String pid, final String vid) {
        extractLogcat2File(pid, vid, null);
    }

    /**
     * All descriptions are written to the file, but only the first one is ever reported when
     * something fails.
     */
    public static void extractLogcat2File(final String pid, final String vid, final List<String> descriptions) {
        extractLogcat2File(pid, vid, descriptions, null);
    }

    /**
     * Returns at once, without logging anything, when either id is null or empty; otherwise this
     * call returns before any file exists.
     */
    public static void extractLogcat2File(final String pid, final String vid, final List<String> descriptions, final List<String> extraLines) {
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // Runs on the shared single-thread executor, so a second call waits until the earlier dump
        // has finished, including its wait for logcat.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                File download = PolyvSDKClient.getInstance().getDownloadDir();
                if (download == null) {
                    Log.e(TAG, "download is null");
                    sendErrorTestEvent(pid, vid, "download is null");
                    TestEventReporter.sendTestEvent(pid, vid, descriptions);
                    return;
                }
                boolean isCreateSucc;
                try {
                    // Each folder step uses the same pattern: an exception thrown by mkdirs counts
                    // as failure, and a failure logs, reports and ends the task.
                    isCreateSucc = PolyvDevMountInfo.getInstance().mkdirs(download);
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    isCreateSucc = false;
                }
                if (!isCreateSucc) {
                    Log.e(TAG, "download not exists");
                    sendErrorTestEvent(pid, vid, "download not exists");
                    TestEventReporter.sendTestEvent(pid, vid, descriptions);
                    return;
                }

                File polyvLog = new File(download.getAbsolutePath(), "polyvlog");
                try {
                    isCreateSucc = PolyvDevMountInfo.getInstance().mkdirs(polyvLog);
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    isCreateSucc = false;
                }
                if (!isCreateSucc) {
                    Log.e(TAG, "polyvlog not exists");
                    sendErrorTestEvent(pid, vid, "polyvlog not exists");
                    TestEventReporter.sendTestEvent(pid, vid, descriptions);
                    return;
                }

                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                // The day folder name is year-month-day with no zero padding. Calendar months
                // start at 0, hence the +1, so month index 2 with day 5 gives a name ending in
                // -3-5.
                String today = "" + now.get(Calendar.YEAR) +
                        "-" + (now.get(Calendar.MONTH) + 1) +
                        "-" + now.get(Calendar.DATE);
                File todayDir = new File(polyvLog, today);
                try {
                    isCreateSucc = PolyvDevMountInfo.getInstance().mkdirs(todayDir);
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    isCreateSucc = false;
                }
                if (!isCreateSucc) {
                    Log.e(TAG, "today not exists");
                    sendErrorTestEvent(pid, vid, "today not exists");
                    TestEventReporter.sendTestEvent(pid, vid, descriptions);
                    return;
                }

                // The name uses the current epoch milliseconds. Two dumps in the same millisecond
                // get the same name, and the second write then overwrites the first file.
                File logFile = new File(todayDir, "polyv_log_" + System.currentTimeMillis() + ".txt");
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (Exception e) {
                        String errorMsg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
                        Log.e(TAG, errorMsg);
                        sendErrorTestEvent(pid, vid, errorMsg);
                        TestEventReporter.sendTestEvent(pid, vid, descriptions);
                        return;
                    }
                }

                // Rolling the same Calendar back one day crosses month and year boundaries
                // correctly. This step must come after today's name is built, because it changes
                // now.
                now.add(Calendar.DATE, -1);
                String yesterday = "" + now.get(Calendar.YEAR) +
                        "-" + (now.get(Calendar.MONTH) + 1) +
                        "-" + now.get(Calendar.DATE);
                //删除非当天和前一天的日志文件夹
                String[] logDirs = polyvLog.list();
                // list() returns null when polyvLog cannot be read, and then nothing is pruned.
                if (logDirs != null) {
                    for (String logDir : logDirs) {
                        // An entry whose name matches neither day string is deleted, stray files
                        // included. Today's folder, created above, always stays.
                        if (!today.equals(logDir) && !yesterday.equals(logDir)) {
                            File delFile = new File(polyvLog, logDir);
                            deleteRecursively(delFile);
                        }
                    }
                }

                Process process = null;
                String result = "";
                try {
                    // -d dumps the buffer and exits instead of following it, -v time puts a
                    // timestamp on each line, and -t 70 keeps only the last 70 lines. If exec
                    // throws, the exception text is written in place of the log.
                    process = Runtime.getRuntime().exec("logcat -d -v time -t 70");
                } catch (Exception e) {
                    result = PolyvSDKUtil.getExceptionFullMessage(e, -1);
                }
                if (process != null) {
                    // A non-empty error stream wins, so a logcat error message replaces the log
                    // lines in the file.
                    result = readStream(process.getErrorStream());
                    if (TextUtils.isEmpty(result)) {
                        result = readStream(process.getInputStream());
                    }
                }

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
                StringBuilder content = new StringBuilder();
                // The file holds a header line with the time, vid and SDK identifier, then the
                // extra lines, a dashed separator, the descriptions, another separator, and
                // finally the logcat text.
                content.append("============================")
                        .append(formatter.format(new Date()))
                        .append("==")
                        .append(vid)
                        .append("==").append("polyv-android-sdk2.2.2-20180124")
                        .append("==========================\n");
                if (extraLines != null) {
                    for (String str : extraLines) {
                        content.append(str).append("\n");
                    }
                }
                content.append("-------------------------------------------------\n");
                if (descriptions != null) {
                    for (String str : descriptions) {
                        content.append(str).append("\n");
                    }
                }
                content.append("-------------------------------------------------\n")
                        .append(result);

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(logFile);
                    // getBytes uses the platform default charset.
                    out.write(content.toString().getBytes());
                } catch (Exception e) {
                    String errorMsg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
                    Log.e(TAG, errorMsg);
                    sendErrorTestEvent(pid, vid, errorMsg);
                    TestEventReporter.sendTestEvent(pid, vid, descriptions);
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        }
                    }
                }

                // The exit value stays -1 if logcat never started or the wait for it failed; it is
                // only logged.
                int value = -1;
                if (process != null) {
                    try {
                        process.waitFor();
                        value = process.exitValue();
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e));
                    }
                }
                Log.i(TAG, "logcat exit value " + value + ",错误日志保存在"
                        + logFile.getAbsolutePath() + "请查看");
            }

            // Copies a whole stream into a string and closes the stream in every case. On an
            // exception it returns that exception's message, which then goes into the file.
            private String readStream(@NonNull InputStream stream) {
                ByteArrayOutputStream outputStream = null;
                ReadableByteChannel IN_CHANNEL = null;
                WritableByteChannel OUT_CHANNEL = null;
                try {
                    IN_CHANNEL = Channels.newChannel(stream);
                    outputStream = new ByteArrayOutputStream();
                    OUT_CHANNEL = Channels.newChannel(outputStream);
                    // The 4 KB buffer is reused on every pass: flip makes the bytes just read
                    // ready to write, and clear resets the buffer for the next read, until read
                    // returns -1.
                    ByteBuffer buffer = ByteBuffer.allocate(4 * 1024);
                    while (IN_CHANNEL.read(buffer) != -1) {
                        buffer.flip();
                        OUT_CHANNEL.write(buffer);
                        buffer.clear();
                    }
                    buffer.clear();
                    return outputStream.toString();
                } catch (Exception e) {
                    return PolyvSDKUtil.getExceptionFullMessage(e, -1);
                } finally {
                    // Each resource is closed in its own try, so one failed close does not stop
                    // the others.
                    if (OUT_CHANNEL != null) {
                        try {
                            OUT_CHANNEL.close();
                        } catch (IOException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        }
                    }
                    if (IN_CHANNEL != null) {
                        try {
                            IN_CHANNEL.close();
                        } catch (IOException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        }
                    }
                }
            }

            // Deletes depth first: children go before their folder. The first child that fails
            // stops the walk and returns false.
            private boolean deleteRecursively(File dir) {
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (String child : children) {
                        boolean success = deleteRecursively(new File(dir, child));
                        if (!success) {
                            return false;
                        }
                    }
                }
                // A path that is already gone counts as deleted.
                return !dir.exists() || dir.delete();
            }
        });
    }

    /**
     * Wraps the error in a one-item list, because TestEventReporter reports only the first element
     * of a list.
     */
    static void sendErrorTestEvent(String pid, String vid, String error) {
        List<String> descriptions = new ArrayList<>(1);
        descriptions.add(error);
        TestEventReporter.sendTestEvent(pid, vid, descriptions);
    }

    /**
     * One worker thread is shared by every dump, and tasks run in the order they were submitted.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

}

/*
 * Rewrites each m3u8 file in the download directory so that its key reference becomes a bare file
 * name and its ts paths point into a folder named after the playlist. Each file is read as one
 * string, edited with string replaces and written back whole. The run holds
 * DownloadPathMigrator.LOCK from the first check until the PreferenceHelper flag is set, so
 * repeated runs find the flag and do nothing.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将下载目录中m3u8文件内的key和ts路径改为新的目录结构
 */
public class PathMigrationTask implements Runnable {
    private static final String TAG = "c";
    private final Context context;

    public PathMigrationTask(Context context) {
        this.context = context;
    }
    @Override
    public void run() {
        // The flag is checked again here because scheduleMigration tests it before queuing, and
        // tasks queued before the first one finished would otherwise rewrite the same files twice.
        synchronized (DownloadPathMigrator.LOCK) {
            if (context == null){
                return;
            }
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            if (downloadDir == null){
                return;
            }
            if (PreferenceHelper.isDownloadReformDone(context)) {
                return;//防止重复执行本逻辑，检测是否做过数据转换，只需要做一次。
            }
            Pattern pattern = Pattern.compile("https?://.*\\.key");
            Pattern pattern2 = Pattern.compile(".*\\.ts");
            // list() gives null when the directory can't be read, and the flag then stays unset,
            // so a later schedule tries again.
            String[] files = downloadDir.list();
            if (files != null){
                for (String item : files) {
                    if (item.contains(".m3u8")) {//处理所有m3u8文件
                        File file = new File(downloadDir, item);
                        String content = PolyvSDKUtil.getFile2String(file);//读取文件内容
                        if (!TextUtils.isEmpty(content)) {
                            Matcher matcher = pattern.matcher(content);
                            if (matcher.find()) {//匹配key的网络地址
                                String keyUrl = matcher.group();
                                String substring = keyUrl.substring(keyUrl.lastIndexOf("/") + 1);
                                content = content.replace(keyUrl, substring);//将URL替换成key文件名
                            }
                            Matcher matcher2 = pattern2.matcher(content);
                            if (matcher2.find()) {//匹配ts
                                // The playlist name without its extension, for example v1 for
                                // v1.m3u8, which becomes the folder that the ts paths are
                                // redirected into.
                                String fileName = item.substring(0, item.lastIndexOf(".m3u8"));
                                String tsGroup = matcher2.group();//ts文件路径
                                if (tsGroup.indexOf(File.separator) == 0) {//ts路径以分隔符开头
                                    String substring1 = tsGroup.substring(11, 12);//取第12个字符判断是否嵌套
                                    // Example with fileName v1: for /abcdefghij/seg/v1_0.ts, index
                                    // 11 is a separator, so the directory part /abcdefghij/seg
                                    // becomes v1/abcdefghij/seg everywhere in the file.
                                    if (File.separator.equals(substring1)) {//有嵌套，在ts所在目录前加上文件名
                                        substring1 = tsGroup.substring(0, tsGroup.lastIndexOf(File.separator));
                                        String add = fileName + substring1;
                                        content = content.replace(substring1, add);
                                    } else {//无嵌套
                                        // Example: /v1_0.ts becomes v1/v1_0.ts, and because every
                                        // occurrence of /v1 is replaced, all segment lines change
                                        // at once.
                                        substring1 = File.separator + fileName;
                                        String add = fileName + File.separator + fileName;//使相对嵌套
                                        content = content.replace(substring1, add);
                                    }
                                } else if (!tsGroup.contains(File.separator) && tsGroup.indexOf(fileName) == 0) {//ts路径不含分隔符且以文件名开头
                                    content = content.replace(tsGroup, fileName + File.separator + tsGroup);
                                    // matcher2 still scans the text from before these edits, so
                                    // each later relative name, such as v1_1.ts, is still found
                                    // and prefixed to v1/v1_1.ts.
                                    while (matcher2.find()) {
                                        tsGroup = matcher2.group();
                                        if (!tsGroup.contains(File.separator) && tsGroup.indexOf(fileName) == 0) {
                                            content = content.replace(tsGroup, fileName + File.separator + tsGroup);
                                        }
                                    }
                                }
                            }
                            // Reached for every non-empty playlist, even when neither pattern
                            // matched, so those files are written back unchanged.
                            Log.d(TAG, "改革" + item + "路径成功");
                            PolyvSDKUtil.writeFile(file, content);
                        }
                    }
                }
                PreferenceHelper.markDownloadReformDone(context);
            }
        }
    }
}

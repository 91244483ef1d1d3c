/*
 * Classifies a video's delivery type, sends playback statistics, fetches stream tokens, checks
 * which cached video files exist in the download directory, and reports diagnostics after playback
 * errors. Fire-and-forget GETs from this class all go through one single-thread executor, so they
 * run one after another. Token fetching signs a key-value string with keys in alphabetical order
 * and POSTs it, retrying within each attempt loop and again in a second round. Local playback goes
 * through loadLocalVideo, which first looks for a finished single-file download and then validates
 * an HLS playlist, its segments and its key. Those files are found with fixed path patterns built
 * from vid up to its last underscore plus the bitrate. The two error reporters start threads that
 * ping the media host, fetch sample data, and send the collected text to a stats endpoint, a log
 * file and QOS analytics.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.TokenVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static; the executor and TAG are the only state shared across calls.
 */
public class PolyvVideoUtil {
    /**
     * Log tag for every Log call here, taken from the simple class name.
     */
    static final String TAG = PolyvVideoUtil.class.getSimpleName();

    /**
     * Maps the video's flags to a type code, tested in order so earlier rules win: keepsource "1"
     * gives 4 whatever the other flags are; seed 0 with fullmp4 0 gives 1; seed 0 with fullmp4 1
     * gives 2; seed 1 or fullmp4 1 gives 3. Example: seed 1 with fullmp4 0 fails the first three
     * tests and returns 3. Values outside 0 and 1, such as seed 2 with fullmp4 0, fall through to
     * the final 1.
     */
    static int getVideoType(PolyvVideoVO polyvVideoVO) {
        // Calling equals on the literal keeps a null keepsource from throwing, and 4 is returned
        // before seed and fullmp4 are read.
        if ("1".equals(polyvVideoVO.getKeepsource()))
            return 4;
        if (polyvVideoVO.getSeed() == 0 && polyvVideoVO.getFullmp4() == 0) //seed=0,fullmp4=0
            return 1;
        if (polyvVideoVO.getSeed() == 0 && polyvVideoVO.getFullmp4() == 1) //seed=0,fullmp4=1
            return 2;
        // Seed 0 with fullmp4 1 has already returned 2, so the fullmp4 test here fires only when
        // seed is not 0, e.g. seed 5 with fullmp4 1 gives 3.
        if (polyvVideoVO.getSeed() == 1 || polyvVideoVO.getFullmp4() == 1) //seed=1 或 fullmp4=1
            return 3;
        return 1;
    }

    /**
     * 发送http请求的单例线程池
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /***********************************************.发送http请求.*******************************************************/
    static void sendHttpRequest(final String httpUrl) {
        // Hands the GET to the shared single-thread executor and returns at once, so the caller
        // never sees the result; only the log does. With one worker, a slow request (up to 5 s to
        // connect plus 5 s to read) delays every request queued after it.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    URL url = new URL(httpUrl);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.setRequestMethod("GET");
                    String userAgent = "video-android-sdk2.2.2-20180124";
                    httpURLConnection.addRequestProperty("User-Agent", userAgent);
                    httpURLConnection.connect();
                    // Reading the status code sends the request and waits for the reply; the body
                    // is never read, and only the status is logged.
                    int responseCode = httpURLConnection.getResponseCode();
                    Log.d(TAG, httpUrl + " responseCode = " + responseCode);
                } catch (Exception e) {
                    // Any failure, including a malformed URL or a timeout, is logged and
                    // swallowed, so statistics never throw back to callers.
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                } finally {
                    // The connection stays null only when building the URL or opening the
                    // connection failed; otherwise it is released here whether or not the request
                    // succeeded.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        });
    }

    /***********************************************.播放一次统计(点播).*******************************************************/
    static void statDemand(@NonNull String partnerId, @NonNull String vid, long flow, int pd, int sd, int cts,
                           int duration, long cataId, @NonNull String sid,
                           @NonNull String param1, @NonNull String param2, @NonNull String param3,
                           @NonNull String param4, @NonNull String param5) {
        // href is always sent with an empty value.
        String hrefDemand = "";
        // The signature covers only the salt literal, partnerId, vid, flow, pd and cts, joined
        // with no separators; sd, duration, cataId, sid and the param fields are not signed.
        // Example: flow 1024, pd 30 and cts 25 append "10243025" after the two ids.
        String sign = PolyvSDKUtil.MD5("STAT_SIGN_SALT" + partnerId + vid + flow + pd + cts);
        // partnerId, vid and the numbers go into the query raw, while sid and param1 to param5 are
        // URL-safe Base64, so free text cannot add query separators; an empty one yields an empty
        // value such as "&param1=".
        String urlStat = "http://stats.stream-host.example/v2/view" + "?pid=" + partnerId + "&uid="
                + PolyvSDKClient.getInstance().getUserId() + "&vid=" + vid + "&flow=" + flow
                + "&pd=" + pd + "&sd=" + sd + "&cts=" + cts + "&duration=" + duration + "&cataid=" + cataId
                + "&href=" + hrefDemand + "&pn=video-android-sdk" + "&pv=2.2.2-20180124"
                + "&sign=" + sign + "&sid=" + base64Encoder(sid) + "&param1=" + base64Encoder(param1)
                + "&param2=" + base64Encoder(param2) + "&param3=" + base64Encoder(param3)
                + "&param4=" + base64Encoder(param4) + "&param5=" + base64Encoder(param5);
        // Sending is asynchronous, so statDemand returns before the request goes out.
        sendHttpRequest(urlStat);
    }

    /**
     * base64 url编码工具
     */
    private static String base64Encoder(String src) {
        // Null and empty input come back unchanged rather than being encoded.
        if (TextUtils.isEmpty(src))
            return src;
        // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the result fits on
        // one query line; the bytes come from the platform default charset.
        return Base64.encodeToString(src.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Percent-encodes as UTF-8. The catch only satisfies the checked exception: every Java
     * platform must support UTF-8, so in practice src comes back encoded.
     */
    private static String urlEncode(String src) {
        try {
            return URLEncoder.encode(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return src;
        }
    }

    /***********************************************.获取hlsToken.*******************************************************/
    @Nullable
    static TokenVO requestToken(@NonNull String videoId, @NonNull String viewerId,
                                @NonNull String viewerName, @NonNull String extraParams,
                                long ts, ArrayList<String> error) {
        // The site id starts as the client's user id and is reset to that same value before the
        // second round, so both rounds sign with the same id.
        String userId = PolyvSDKClient.getInstance().getUserId();
        String siteId = userId;
        String host = "https://hls.stream-host.example/service/v1/token";

        //第一轮先尝试https进行获取token，取不到的情况第二轮仍使用https再尝试获取token
        for (int round = 1; round <= 2; round++) {
            // Each round makes up to three attempts inside getToken, so a full failure costs up to
            // six POSTs, each with 10 s connect and read timeouts. Each failure reason is appended
            // to error when error is non-null.
            TokenVO token = getToken(host, siteId, videoId, viewerId, viewerName, extraParams, ts, error);
            if (token != null)
                return token;
            // The second round reuses the same host and site id, so it repeats the first round
            // unchanged.
            host = "https://hls.stream-host.example/service/v1/token";
            siteId = userId;
        }

        // null means both rounds failed; any reasons are in error.
        return null;
    }

    /**
     * Builds the signed form body and POSTs it up to three times, returning the first reply whose
     * code is 200 and whose data holds a non-empty token. Each kind of failure (empty reply, bad
     * JSON, another code, missing data, empty token) adds a message when error is non-null and
     * moves on to the next attempt. ts never changes between attempts, so every retry sends the
     * same signature.
     */
    private static TokenVO getToken(String host, String siteId, String videoId, String viewerId,
                                    String viewerName, String extraParams, long ts, ArrayList<String> error) {
        // builder holds the string to be signed and stringBuilder holds the form body; both are
        // reused across attempts.
        StringBuilder builder = new StringBuilder();

        //重复次数  超过这个次数认为获取失败
        int makeTokenRepeatCount = 3;
        String makeTokenValue;
        String makeTokenUrl;

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < makeTokenRepeatCount; i++) {
            // Both builders are emptied at the top of each attempt; without this, the second
            // attempt would sign and post doubled text.
            builder.delete(0, builder.length());
            // The sign string joins each key and value with no separator, keys in alphabetical
            // order, optional keys only when non-empty. Example: ts 1000, site u1, video v1 and no
            // extras or viewer give "ts1000userIdu1videoIdv1".
            if (!TextUtils.isEmpty(extraParams)) {
                builder.append("extraParams").append(extraParams);
            }
            builder.append("ts").append(ts);
            builder.append("userId").append(siteId);
            builder.append("videoId").append(videoId);

            if (!TextUtils.isEmpty(viewerId))
                builder.append("viewerId").append(viewerId);
            if (!TextUtils.isEmpty(viewerName))
                builder.append("viewerName").append(viewerName);
            // The client turns the sign string into a signature, which is upper-cased before being
            // sent as sign.
            makeTokenValue = PolyvSDKClient.getInstance().getTokenSignToString(builder.toString()).toUpperCase();

            stringBuilder.delete(0, stringBuilder.length());
            // The body uses a different key order from the sign string. viewerName and extraParams
            // are percent-encoded here but signed as raw values, while viewerId is sent unencoded.
            stringBuilder.append("userId=").append(siteId);
            stringBuilder.append("&videoId=").append(videoId);
            stringBuilder.append("&ts=").append(ts);
            if (!TextUtils.isEmpty(viewerName))
                stringBuilder.append("&viewerName=").append(urlEncode(viewerName));
            if (!TextUtils.isEmpty(extraParams))
                stringBuilder.append("&extraParams=").append(urlEncode(extraParams));
            if (!TextUtils.isEmpty(viewerId))
                stringBuilder.append("&viewerId=").append(viewerId);
            // sign is always the last field of the body.
            stringBuilder.append("&sign=").append(makeTokenValue);

            makeTokenUrl = stringBuilder.toString();
            //以HTTP POST方式请求TOKEN，参数放在请求体中
            String resultString = PolyvSDKUtil.postUrl2String(host, makeTokenUrl,
                    10000, 10000, error, null);
            // An empty or null reply counts as a failed attempt; error is also handed to the post
            // helper.
            if (TextUtils.isEmpty(resultString))
                continue;

            JSONObject jsonObject;
            try {
                // A reply that is not JSON counts as one failed attempt, and the parse message is
                // recorded.
                jsonObject = new JSONObject(resultString);
            } catch (JSONException e) {
                if (error != null) {
                    error.add(PolyvSDKUtil.getExceptionFullMessage(e));
                }
                continue;
            }

            //获取状态码
            int statusCode = jsonObject.optInt("code", 0);
            // A missing code reads as 0 and counts as a failure; the message field, or "", goes
            // into the error text.
            if (statusCode != 200) {
                if (error != null) {
                    error.add(String.format(Locale.getDefault(), "error code is %d, message is %s", statusCode, jsonObject.optString("message", "")));
                }
                continue;
            }

            // fromJSONObject maps the whole reply; the checks below reject replies whose data
            // block or token is missing.
            TokenVO tokenServeData = TokenVO.fromJSONObject(jsonObject);
            if (tokenServeData.getData() == null) {
                Log.e(TAG, "token data vo is null");
                if (error != null) {
                    error.add("token data vo is null");
                }
                continue;
            }
            if (TextUtils.isEmpty(tokenServeData.getData().getToken())) {
                if (error != null) {
                    error.add("token value is null");
                }
                continue;
            }

            // Success returns at once, skipping any remaining attempts.
            return tokenServeData;
        }
        // All three attempts failed.
        return null;
    }

    /***********************************************.m3u8.*******************************************************/

    /**
     * 验证M3U8视频是否已缓存到本地
     *
     * @return 1：存在；
     * 2：不存在 {@link File#exists()}；
     * 3：空的m3u8文件；
     * 4：m3u8没有ts文件；
     * 5：ts文件缺失；
     * 6：密钥文件缺失；
     */
    public static int validateM3U8Video(String vid, int bitrate) {
        // Checks only the normal-speed copy.
        return validateM3U8Video(vid, bitrate, Video.HlsSpeedType.SPEED_1X);
    }

    /**
     * Returns the code of the first failing check, in this order: a missing or non-directory
     * download dir, an invalid vid, or no playlist gives 2; an empty playlist gives 3; no .ts
     * entries gives 4; any listed segment file missing gives 5; a playlist with EXT-X-KEY but no
     * key file gives 6; otherwise 1. Example: a playlist whose third segment is absent returns 5
     * even if its key is also absent, because segments are checked first.
     */
    @Deprecated
    public static int validateM3U8Video(String vid, int bitrate, Video.HlsSpeedType hlsSpeedType) {
        File rootDir = PolyvSDKClient.getInstance().getDownloadDir();
        if (rootDir == null)
            return 2;
        if (!rootDir.isDirectory())
            return 2;
        // validateVideoId decides whether vid has a usable form; once it passes, the code below
        // splits vid at its last underscore.
        if (!PolyvSDKUtil.validateVideoId(vid))
            return 2;

        // vidHead is vid up to its last underscore, e.g. "abc_d" gives "abc". If vid had no
        // underscore, lastIndexOf would return -1 and substring would throw.
        int index = vid.lastIndexOf("_");
        String vidHead = vid.substring(0, index);
        String rootDirPath = rootDir.getAbsolutePath();
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(rootDirPath);
        tempBuilder.append(File.separator);
        tempBuilder.append(vidHead);
        tempBuilder.append("_");
        tempBuilder.append(bitrate);
        tempBuilder.append(File.separator);
        tempBuilder.append(vidHead);
        tempBuilder.append("_");
        tempBuilder.append(bitrate);
        tempBuilder.append(".m3u8");
        // The first candidate is the nested layout root/abc_2/abc_2.m3u8 for head abc and bitrate
        // 2; this layout takes no speed prefix.
        File m3u8File = new File(tempBuilder.toString());
        // The fallback is the flat layout root/abc_2.m3u8, or root/<speed name>_abc_2.m3u8 at
        // 1.5x; SPEED_1_5X is the only speed that adds a prefix.
        if (!m3u8File.exists()) {
            tempBuilder.delete(0, tempBuilder.length());
            tempBuilder.append(rootDirPath);
            tempBuilder.append(File.separator);
            if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                tempBuilder.append(hlsSpeedType.getName());
                tempBuilder.append("_");
            }
            tempBuilder.append(vidHead);
            tempBuilder.append("_");
            tempBuilder.append(bitrate);
            tempBuilder.append(".m3u8");
            m3u8File = new File(tempBuilder.toString());
        }
        // Neither layout has the playlist, so nothing is cached for this bitrate.
        if (!m3u8File.exists())
            return 2;

        // If reading yields nothing, the file exists but is treated as an empty playlist.
        String m3u8FileString = PolyvSDKUtil.getFile2String(m3u8File);
        if (TextUtils.isEmpty(m3u8FileString))
            return 3;

        // Segment paths come from the playlist text, so a playlist line naming a segment that was
        // never downloaded shows up here as code 5.
        List<String> tsFilePathList = getTSFileList(m3u8FileString, vid, bitrate, hlsSpeedType);
        if (tsFilePathList.isEmpty())
            return 4;

        // The first missing segment stops the scan.
        for (String tsFilePath : tsFilePathList) {
            if (!new File(tsFilePath).exists())
                return 5;
        }

        //m3u8文件有密钥的情况
        if (m3u8FileString.contains("EXT-X-KEY")) {
            // The key is searched with the same nested-then-flat rule as the playlist, with .key
            // in place of .m3u8; an unencrypted playlist skips this and needs no key file.
            tempBuilder.delete(0, tempBuilder.length());
            tempBuilder.append(rootDirPath);
            tempBuilder.append(File.separator);
            tempBuilder.append(vidHead);
            tempBuilder.append("_");
            tempBuilder.append(bitrate);
            tempBuilder.append(File.separator);
            tempBuilder.append(vidHead);
            tempBuilder.append("_");
            tempBuilder.append(bitrate);
            tempBuilder.append(".key");
            File keyFile = new File(tempBuilder.toString());
            // The flat key, speed prefix included, is tried only when the nested key is absent; if
            // it is absent there too, the result is 6.
            if (!keyFile.exists()) {
                tempBuilder.delete(0, tempBuilder.length());
                tempBuilder.append(rootDirPath);
                tempBuilder.append(File.separator);
                if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                    tempBuilder.append(hlsSpeedType.getName());
                    tempBuilder.append("_");
                }
                tempBuilder.append(vidHead);
                tempBuilder.append("_");
                tempBuilder.append(bitrate);
                tempBuilder.append(".key");
                keyFile = new File(tempBuilder.toString());
                if (!keyFile.exists())
                    return 6;
            }
        }
        // Every check passed.
        return 1;
    }

    /**
     * 获取m3u8加密视频的m3u8文件路径
     */
    private static String getLocalM3U8Uri(String vid, int bitrate, Video.HlsSpeedType hlsSpeedType) {
        // Rebuilds the playlist path with the same nested-then-flat rule as validateM3U8Video. It
        // returns the flat path whether or not that file exists, so loadLocalVideo calls it only
        // after validation returned 1, when one of the two files is present.
        File rootDir;
        String vidHead;
        int index = vid.lastIndexOf("_");
        vidHead = vid.substring(0, index);
        // Unlike the validators, this reads the download dir with no null check.
        rootDir = PolyvSDKClient.getInstance().getDownloadDir();
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(rootDir.getAbsolutePath());
        tempBuilder.append(File.separator);
        tempBuilder.append(vidHead);
        tempBuilder.append("_");
        tempBuilder.append(bitrate);
        tempBuilder.append(File.separator);
        tempBuilder.append(vidHead);
        tempBuilder.append("_");
        tempBuilder.append(bitrate);
        tempBuilder.append(".m3u8");
        File m3u8File = new File(tempBuilder.toString());
        if (!m3u8File.exists()) {
            tempBuilder.delete(0, tempBuilder.length());
            tempBuilder.append(rootDir.getAbsolutePath());
            tempBuilder.append(File.separator);
            if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                tempBuilder.append(hlsSpeedType.getName());
                tempBuilder.append("_");
            }
            tempBuilder.append(vidHead);
            tempBuilder.append("_");
            tempBuilder.append(bitrate);
            tempBuilder.append(".m3u8");
            m3u8File = new File(tempBuilder.toString());
        }

        return m3u8File.getAbsolutePath();
    }

    /**
     * @param m3u8FileString m3u8文件内容，不能为null
     */
    @NonNull
    private static List<String> getTSFileList(String m3u8FileString, String vid, int bitrate, Video.HlsSpeedType hlsSpeedType) {
        //.*：匹配任意字符任意次
        Pattern pattern = Pattern.compile(".*\\.ts");
        // Without DOTALL, "." does not cross line ends, so each match runs from the start of a
        // line to the last ".ts" on it. Each segment line of a playlist becomes one match, and
        // lines without ".ts" are skipped.
        Matcher matcher = pattern.matcher(m3u8FileString);

        // diff is vid up to its first underscore plus "_" and the bitrate, e.g. "abc_d" with 2
        // gives "abc_2"; it names the folder the segments sit in.
        String diff = vid.substring(0, vid.indexOf("_")) + "_" + bitrate;
        // Reads the download dir without a null check; validateM3U8Video checks it before calling.
        String rootDirPath = PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath();
        List<String> result = new ArrayList<>();
        StringBuilder tempBuilder = new StringBuilder();

        //find()会扫描输入的序列，查找与该模式匹配的下一个子序列
        while (matcher.find()) {
            String tsUrl = matcher.group();
            tempBuilder.delete(0, tempBuilder.length());
            tempBuilder.append(rootDirPath);
            tempBuilder.append(File.separator);
            // At 1.5x the speed name and "_" go in front of the folder name, giving root/<speed
            // name>_abc_2/... for segments.
            if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                tempBuilder.append(hlsSpeedType.getName());
                tempBuilder.append("_");
            }
            // A line that already holds "abc_2/" is used as is, while a bare name such as "0.ts"
            // gets "abc_2/" in front, so both playlist styles map to root/abc_2/0.ts.
            if(!tsUrl.contains(diff + "/")){
                tempBuilder.append(diff);
                tempBuilder.append(File.separator);
            }
            // The playlist line is appended unchanged, so any subfolder it names is kept below the
            // base path.
            tempBuilder.append(tsUrl);
            result.add(tempBuilder.toString());
        }
        return result;
    }

    /***********************************************.MP4.*******************************************************/

    /**
     * 验证MP4视频是否已缓存到本地
     *
     * @return 返回值不为null，表示验证通过，否则验证失败
     */
    @Nullable
    public static File validateMP4Video(String vid, int bitrate) {
        // Unlike validateVideo, this checks only the .mp4 extension.
        File rootDir = PolyvSDKClient.getInstance().getDownloadDir();
        if (rootDir == null)
            return null;
        if (!rootDir.isDirectory())
            return null;
        if (!PolyvSDKUtil.validateVideoId(vid))
            return null;

        // Splits vid at its last underscore, the same way as the HLS check.
        int index = vid.lastIndexOf("_");
        String vidHead = vid.substring(0, index);
        // A finished MP4 sits flat in the download dir as head_bitrate.mp4, e.g. root/abc_2.mp4.
        File mp4File = new File(rootDir.getAbsolutePath() + File.separator + vidHead + "_" + bitrate + ".mp4");
        if (!mp4File.exists())
            return null;
        return mp4File;
    }

    /**
     * 获取mp4视频的本地路径
     */
    private static String getLocalMP4Uri(File mp4File) {
        // Gives the absolute path that loadLocalVideo returns in its result.
        return mp4File.getAbsolutePath();
    }

    /**
     * 验证Video视频是否已缓存到本地
     *
     * @return 返回值不为null，表示验证通过，否则验证失败
     */
    @Nullable
    public static File validateVideo(String vid, int bitrate) {
        // Finds a finished single-file download of any extension. It scans only the top level of
        // the download dir and returns the first regular file whose name before the last dot
        // equals head_bitrate, skipping playlist, key and json files. Example: for "abc_d" at
        // bitrate 2, "abc_2.mp4" matches, while "abc_2.m3u8" and a folder "abc_2" are passed over.
        File rootDir = PolyvSDKClient.getInstance().getDownloadDir();
        if (rootDir == null)
            return null;
        if (!rootDir.isDirectory())
            return null;
        if (!PolyvSDKUtil.validateVideoId(vid))
            return null;

        // listFiles gives null on an I/O error, and its order is unspecified, so if abc_2.mp4 and
        // abc_2.flv both exist, either may be returned.
        File[] videoFiles = rootDir.listFiles();
        if (videoFiles == null)
            return null;
        if (videoFiles.length == 0)
            return null;

        // matchName uses the last underscore, so "abc_d" at bitrate 2 looks for "abc_2".
        int index = vid.lastIndexOf("_");
        String vidHead = vid.substring(0, index);
        String matchName = vidHead + "_" + bitrate;

        // Directories are skipped, including the nested HLS folders named like abc_2.
        for (File videoFile : videoFiles) {
            if (videoFile.isDirectory())
                continue;

            String videoFileName = videoFile.getName();

            // Names without a dot are left to validateTmpVideo.
            if (!videoFileName.contains("."))
                continue;

            int nameIdx = videoFileName.lastIndexOf(".");
            String ext = videoFileName.substring(nameIdx + 1);
            // Playlist, key and json files share the head_bitrate name, so they are ruled out
            // before the name test.
            if ("m3u8".equals(ext))
                continue;
            if ("key".equals(ext))
                continue;
            if ("json".equals(ext))
                continue;

            // Only the text before the last dot is compared, so "abc_2.part.mp4" has head
            // "abc_2.part" and does not match.
            String videoFileNameHead = videoFileName.substring(0, nameIdx);
            if (matchName.equals(videoFileNameHead))
                return videoFile;
        }
        return null;
    }

    /**
     * 验证Video视频是否正在缓存
     */
    @Nullable
    public static File validateTmpVideo(String vid, int bitrate) {
        // Treats a top-level file named exactly head_bitrate with no extension, e.g. "abc_2", as a
        // download in progress.
        File rootDir = PolyvSDKClient.getInstance().getDownloadDir();
        if (rootDir == null)
            return null;
        if (!rootDir.isDirectory())
            return null;
        if (!PolyvSDKUtil.validateVideoId(vid))
            return null;

        // Null and empty listings both mean nothing was found.
        File[] tmpVideoFiles = rootDir.listFiles();
        if (tmpVideoFiles == null)
            return null;
        if (tmpVideoFiles.length == 0)
            return null;

        int index = vid.lastIndexOf("_");
        String vidHead = vid.substring(0, index);
        String matchName = vidHead + "_" + bitrate;

        for (File tmpVideoFile : tmpVideoFiles) {
            if (tmpVideoFile.isDirectory())
                continue;

            String tmpVideoFileName = tmpVideoFile.getName();
            // Any name with a dot is skipped, whatever its extension.
            if (tmpVideoFileName.contains("."))
                continue;

            // Only an exact name match counts, so "abc_20" does not satisfy bitrate 2.
            if (matchName.equals(tmpVideoFileName))
                return tmpVideoFile;
        }
        return null;
    }

    /**
     * 加载本地视频
     */
    static LocalVideoResult loadLocalVideo(String vid, int bitrate, Video.HlsSpeedType hlsSpeedType) {
        //验证已缓存的视频文件
        File videoFile = validateVideo(vid, bitrate);
        // A finished single-file download wins over an HLS copy and gives status 1 with its
        // absolute path.
        if (videoFile != null)
            return new LocalVideoResult(1, getLocalMP4Uri(videoFile));

        //验证m3u8格式视频
        int m3u8ValidateResult = PolyvVideoUtil.validateM3U8Video(vid, bitrate, hlsSpeedType);
        // Maps the six validation codes to three results: 1 gives status 1 with the playlist path;
        // 2 (nothing cached) gives status 2; every partial or damaged cache (3 to 6) gives status
        // 3 with no path. Java needs the return after the switch for any code outside these cases.
        switch (m3u8ValidateResult) {
            case 1:
                return new LocalVideoResult(1,
                        getLocalM3U8Uri(vid, bitrate, hlsSpeedType));
            case 2:
                return new LocalVideoResult(2, null);
            case 3:
            case 4:
            case 5:
            case 6:
                return new LocalVideoResult(3, null);
        }

        //验证既不是m3u8格式又为非mp4格式，被认为是非法的，返回错误
        return new LocalVideoResult(3, null);
    }

    /**
     * Reads a cached video-info JSON file and turns it into a video object, or returns null on any
     * failure. Two layouts are accepted: a plain object without "code" is mapped directly, while a
     * wrapped object needs code 200 and a non-empty body, which the client converts with
     * getDataToString before it is parsed and mapped.
     */
    static PolyvVideoVO loadLocalVideoJson2VideoVO(String vid, String jsonLocalPath) {
        // An unreadable or empty file returns null before any parsing.
        String jsonString = PolyvSDKUtil.getFile2String(jsonLocalPath);
        if (TextUtils.isEmpty(jsonString))
            return null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return null;
        }

        // Whether "code" is present decides the layout, whatever its value.
        if (!jsonObject.has("code")) {
            return PolyvVideoVO.fromJSONObject(vid, jsonObject);
        }

        // A missing or non-numeric code reads as 0, so the result is null.
        int statusCode = jsonObject.optInt("code", 0);
        if (statusCode != 200)
            return null;
        String body = jsonObject.optString("body", "");
        if (TextUtils.isEmpty(body))
            return null;
        // The converted body must itself be JSON; if it is not, the parse error is logged and null
        // is returned.
        String dataString = PolyvSDKClient.getInstance().getDataToString(vid, body);
        try {
            jsonObject = new JSONObject(dataString);
        } catch (JSONException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return null;
        }

        // Both layouts end in the same mapping, with vid taken from the caller rather than from
        // the JSON.
        return PolyvVideoVO.fromJSONObject(vid, jsonObject);
    }

    /**
     * Diagnoses an MP4 playback error without blocking the caller. The URL for the bitrate is
     * looked up on the calling thread; then a new thread pings the host once, captures the ping's
     * error and normal output, and reports the text three ways: a stats event, a log file and a
     * QOS error. A null video does nothing.
     */
    static void playerErrorMP4Statistics(final String partnerId, final Context context, final PolyvVideoVO videoVO, PolyvBitRate bitrate,
                                         final int frameworkErrorCode, final int implErrorCode, final String rate) {
        if (videoVO == null) {
            return;
        }

        // The index comes from the bitrate; if the list is too short for that index, this throws
        // on the caller's thread before any thread starts.
        final String mp4Url = videoVO.getMp4().get(bitrate.getIndexByVideoUrlList());
        final String videoId = videoVO.getVid();
        // Each report runs on its own thread, so the ping does not occupy the single executor that
        // queued statistics use.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URI mp4UrlUri;
                try {
                    // An unparsable URL is reported to QOS with the error codes and the bad URL,
                    // and no ping is run.
                    mp4UrlUri = new URI(mp4Url);
                } catch (URISyntaxException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    PolyvQOSAnalytics.error(partnerId, videoId, "video_type_on_error_listener", "", "", "", "",
                            PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format("%s implErr[%d] frameworkErr[%d]", rate, implErrorCode, frameworkErrorCode), String.format("statistics mp4 path error:%s", mp4Url));
                    return;
                }

                String mp4Host = mp4UrlUri.getHost();
                Process process = null;
                try {
                    // "-c 1" sends one echo request, so the process ends by itself; if exec fails,
                    // process stays null and the report records "[ping error]".
                    process = Runtime.getRuntime().exec("ping -c 1 " + mp4Host);
                } catch (IOException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                }

                // The report text starts with "MP4", which the HLS report lacks, so the two can be
                // told apart.
                StringBuilder tempBuilder = new StringBuilder();
                tempBuilder.append("MP4");

                if (process == null) {
                    tempBuilder.append("[ping error]");
                } else {
                    InputStream errorInputStream = null;
                    ReadableByteChannel errorReadableByteChannel = null;
                    ByteArrayOutputStream errorOutputStream = null;
                    WritableByteChannel errorWritableByteChannel = null;

                    try {
                        // stderr is drained to its end before stdout is read; each stream is
                        // copied into memory through a 4 KB buffer.
                        errorInputStream = process.getErrorStream();
                        errorReadableByteChannel = Channels.newChannel(errorInputStream);
                        errorOutputStream = new ByteArrayOutputStream();
                        errorWritableByteChannel = Channels.newChannel(errorOutputStream);
                        ByteBuffer errorByteBuffer = ByteBuffer.allocate(4096);
                        // flip switches the buffer from filling to draining, so write sends
                        // exactly the bytes just read; clear resets it for the next read.
                        while (errorReadableByteChannel.read(errorByteBuffer) != -1) {
                            errorByteBuffer.flip();
                            errorWritableByteChannel.write(errorByteBuffer);
                            errorByteBuffer.clear();
                        }
                        errorByteBuffer.clear();
                        String msg = errorOutputStream.toString();
                        // Each capture is cut to its first 130 characters; a 400-character ping
                        // transcript keeps 130.
                        if (msg.length() > 130) {
                            msg = msg.substring(0, 130);
                        }
                        // The segment is added even when stderr was empty, so a normal run still
                        // shows "[ping error msg=]".
                        tempBuilder.append("[ping error msg=").append(msg).append("]");
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    } finally {
                        // Closes in reverse order of opening; each close swallows its own
                        // IOException, so one failure does not skip the rest.
                        if (errorWritableByteChannel != null) {
                            try {
                                errorWritableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorOutputStream != null) {
                            try {
                                errorOutputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorReadableByteChannel != null) {
                            try {
                                errorReadableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorInputStream != null) {
                            try {
                                errorInputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                    }

                    InputStream inputStream = null;
                    ReadableByteChannel readableByteChannel = null;
                    ByteArrayOutputStream outputStream = null;
                    WritableByteChannel writableByteChannel = null;

                    try {
                        // stdout holds the ping transcript and is read only after stderr has
                        // ended.
                        inputStream = process.getInputStream();
                        readableByteChannel = Channels.newChannel(inputStream);
                        outputStream = new ByteArrayOutputStream();
                        writableByteChannel = Channels.newChannel(outputStream);
                        ByteBuffer byteBuffer = ByteBuffer.allocate(4096);
                        while (readableByteChannel.read(byteBuffer) != -1) {
                            byteBuffer.flip();
                            writableByteChannel.write(byteBuffer);
                            byteBuffer.clear();
                        }
                        byteBuffer.clear();
                        String msg = outputStream.toString();
                        if (msg.length() > 130) {
                            msg = msg.substring(0, 130);
                        }
                        // The stdout excerpt follows in its own brackets, e.g. "MP4[ping error
                        // msg=][PING ...]".
                        tempBuilder.append("[").append(msg).append("]");
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    } finally {
                        if (writableByteChannel != null) {
                            try {
                                writableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (readableByteChannel != null) {
                            try {
                                readableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                    }
                }

                // The whole report is percent-encoded so it can travel as one desc query value; if
                // encoding fails, a fixed note is sent instead.
                String exceptionFullMessage;
                try {
                    exceptionFullMessage = URLEncoder.encode(tempBuilder.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    exceptionFullMessage = "url encoder error";
                }
                // Goes through the shared executor, so it queues behind other statistics requests.
                String catFileUrl = "http://stats.stream-host.example/test_event?pid=" + partnerId + "&vid=" + videoId + "&desc=" + exceptionFullMessage;
                sendHttpRequest(catFileUrl);

                // The log file gets the raw report, the two error codes and the rate string as
                // separate entries.
                ArrayList<String> extractLogcats = new ArrayList<>();
                extractLogcats.add(tempBuilder.toString());
                extractLogcats.add("implErr=" + implErrorCode + ",frameworkErr=" + frameworkErrorCode);
                extractLogcats.add(rate);
                Log.i(TAG, tempBuilder.toString());
                PolyvLogFile.extractLogcat2File(partnerId, videoId, null, extractLogcats);

                // The QOS report always follows and carries the codes and the rate but not the
                // ping text.
                PolyvQOSAnalytics.error(partnerId, videoId, "video_type_on_error_listener", "", "", "", "",
                        PolyvQOSAnalytics.getQOSAnalyticsParam(), "" + implErrorCode, "" + frameworkErrorCode, rate);
            }
        }).start();
    }

    /**
     * Diagnoses an HLS playback error. It picks the playlist URL for the bitrate and speed; then,
     * on a new thread, it checks the URL and that the client's service is running, pings the host,
     * downloads the playlist, and downloads the first absolute .ts URL in it to the app files dir.
     * Timings and status codes are reported as in the MP4 variant.
     */
    static void playerErrorM3U8Statistics(final String partnerId, final Context context, PolyvVideoVO videoVO, PolyvBitRate bitrate, Video.HlsSpeedType hlsSpeedType,
                                          final int frameworkErrorCode, final int implErrorCode, final String rate) {
        if (videoVO == null) {
            return;
        }

        final String m3u8Url;
        // One index serves both speed lists.
        int index = bitrate.getIndexByVideoUrlList();
        // At normal speed the URL comes straight from the hls list. At 1.5x it is used only when
        // the 1.5x list has more entries than bitrate.getNum(); otherwise the case has no break
        // and falls into default, leaving the URL empty.
        switch (hlsSpeedType) {
            case SPEED_1X:
                m3u8Url = videoVO.getHls().get(index);
                break;
            case SPEED_1_5X:
                if (videoVO.getHls15X().size() > bitrate.getNum()) {
                    m3u8Url = videoVO.getHls15X().get(index);
                    break;
                }
            default:
                m3u8Url = "";
                break;
        }

        // An empty URL is reported to QOS at once on the caller's thread with the codes and the
        // speed name, and no thread is started.
        if (TextUtils.isEmpty(m3u8Url)) {
            PolyvQOSAnalytics.error(partnerId, videoVO.getVid(), "video_type_on_error_listener", "", "", "", "",
                    PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format(Locale.getDefault(), "m3u8 statistics path is null impl_err:%d framework_err:%d speed:%s", implErrorCode, frameworkErrorCode, hlsSpeedType.getName()), rate);
            return;
        }

        final String videoId = videoVO.getVid();
        // videoId is copied into a final local because the Runnable can capture only effectively
        // final values, and videoVO is not final.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URI m3u8UrlUri;
                try {
                    m3u8UrlUri = new URI(m3u8Url);
                } catch (URISyntaxException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    PolyvQOSAnalytics.error(partnerId, videoId, "video_type_on_error_listener", "", "", "", "",
                            PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format(Locale.getDefault(), "%s implErr[%d] frameworkErr[%d]", rate, implErrorCode, frameworkErrorCode), String.format("statistics m3u8 path error:%s", m3u8Url));
                    return;
                }

                // If the client's service has not started, only a QOS error saying so is sent, and
                // no ping or download happens.
                if (!PolyvSDKClient.getInstance().isServiceStart()) {
                    PolyvQOSAnalytics.error(partnerId, videoId, "video_type_on_error_listener", "", "", "", "",
                            PolyvQOSAnalytics.getQOSAnalyticsParam(), String.format(Locale.getDefault(), "%s implErr[%d] frameworkErr[%d]", rate, implErrorCode, frameworkErrorCode), "service not start");
                    return;
                }

                // Same single ping as the MP4 variant; if exec fails, process stays null and
                // "[ping error]" is written.
                String m3u8Host = m3u8UrlUri.getHost();
                Process process = null;
                try {
                    process = Runtime.getRuntime().exec("ping -c 1 " + m3u8Host);
                } catch (IOException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                }

                StringBuilder tempBuilder = new StringBuilder();
                // The ping output is captured as in the MP4 report, without the "MP4" prefix.
                if (process == null) {
                    tempBuilder.append("[ping error]");
                } else {
                    InputStream errorInputStream = null;
                    ReadableByteChannel errorReadableByteChannel = null;
                    ByteArrayOutputStream errorOutputStream = null;
                    WritableByteChannel errorWritableByteChannel = null;

                    try {
                        errorInputStream = process.getErrorStream();
                        errorReadableByteChannel = Channels.newChannel(errorInputStream);
                        errorOutputStream = new ByteArrayOutputStream();
                        errorWritableByteChannel = Channels.newChannel(errorOutputStream);
                        ByteBuffer errorByteBuffer = ByteBuffer.allocate(4096);
                        while (errorReadableByteChannel.read(errorByteBuffer) != -1) {
                            errorByteBuffer.flip();
                            errorWritableByteChannel.write(errorByteBuffer);
                            errorByteBuffer.clear();
                        }
                        errorByteBuffer.clear();
                        String msg = errorOutputStream.toString();
                        if (msg.length() > 130) {
                            msg = msg.substring(0, 130);
                        }
                        tempBuilder.append("[ping error msg=").append(msg).append("]");
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    } finally {
                        if (errorWritableByteChannel != null) {
                            try {
                                errorWritableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorOutputStream != null) {
                            try {
                                errorOutputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorReadableByteChannel != null) {
                            try {
                                errorReadableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (errorInputStream != null) {
                            try {
                                errorInputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                    }

                    InputStream inputStream = null;
                    ReadableByteChannel readableByteChannel = null;
                    ByteArrayOutputStream outputStream = null;
                    WritableByteChannel writableByteChannel = null;

                    try {
                        inputStream = process.getInputStream();
                        readableByteChannel = Channels.newChannel(inputStream);
                        outputStream = new ByteArrayOutputStream();
                        writableByteChannel = Channels.newChannel(outputStream);
                        ByteBuffer byteBuffer = ByteBuffer.allocate(4096);
                        while (readableByteChannel.read(byteBuffer) != -1) {
                            byteBuffer.flip();
                            writableByteChannel.write(byteBuffer);
                            byteBuffer.clear();
                        }
                        byteBuffer.clear();
                        String msg = outputStream.toString();
                        if (msg.length() > 130) {
                            msg = msg.substring(0, 130);
                        }
                        tempBuilder.append("[").append(msg).append("]");
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    } finally {
                        if (writableByteChannel != null) {
                            try {
                                writableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (readableByteChannel != null) {
                            try {
                                readableByteChannel.close();
                            } catch (IOException e1) {
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                    }
                }
                // Opens a "[req=URL," segment; the playlist fetch closes it with "time=...ms]"
                // only on success, so after a failure the bracket stays open.
                tempBuilder.append("[req=").append(m3u8Url).append(",");

                String m3u8File = "";
                InputStream inputStream = null;
                ReadableByteChannel readableByteChannel = null;
                ByteArrayOutputStream outputStream = null;
                WritableByteChannel writableByteChannel = null;

                try {
                    // Timing starts before the connection opens, so it covers connect, status and
                    // the full body read; timeouts are 30 s to connect and 45 s per read.
                    long start = System.currentTimeMillis();
                    URL url = new URL(m3u8Url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(45000);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    // The status is recorded before the body is read; getInputStream throws for
                    // error statuses, which lands in the catch with res already in the report.
                    int responseCode = httpURLConnection.getResponseCode();
                    tempBuilder.append("res=").append(responseCode).append(",");
                    inputStream = httpURLConnection.getInputStream();
                    readableByteChannel = Channels.newChannel(inputStream);
                    outputStream = new ByteArrayOutputStream();
                    writableByteChannel = Channels.newChannel(outputStream);
                    ByteBuffer byteBuffer = ByteBuffer.allocate(4096);
                    while (readableByteChannel.read(byteBuffer) != -1) {
                        byteBuffer.flip();
                        writableByteChannel.write(byteBuffer);
                        byteBuffer.clear();
                    }
                    byteBuffer.clear();
                    long end = System.currentTimeMillis();
                    tempBuilder.append("time=").append(end - start).append("ms]");
                    // The playlist is decoded as UTF-8 and stays "" on any failure.
                    m3u8File = new String(outputStream.toByteArray(), "UTF-8");
                } catch (Exception e) {
                    // A fetch failure sends its own stats event with the exception text and
                    // carries on, so the summary below still goes out with "[m3u8 is empty]".
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    String reqKey = "http://stats.stream-host.example/test_event?pid=" + partnerId + "&vid=" + videoId + "&desc=" + urlEncode(PolyvSDKUtil.getExceptionFullMessage(e));
                    sendHttpRequest(reqKey);
                } finally {
                    if (writableByteChannel != null) {
                        try {
                            writableByteChannel.close();
                        } catch (IOException e1) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                        }
                    }
                    if (readableByteChannel != null) {
                        try {
                            readableByteChannel.close();
                        } catch (IOException e1) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e1) {
                        }
                    }
                }

                if (!TextUtils.isEmpty(m3u8File)) {
                    //.*：匹配任意字符任意次
                    Pattern pattern = Pattern.compile("https?://.*\\.ts");
                    // Unlike the local check, this pattern needs an http or https scheme, so
                    // relative segment lines are ignored; find() takes the first absolute match.
                    Matcher matcher = pattern.matcher(m3u8File);
                    String tsUrl = "";
                    if (matcher.find()) {
                        tsUrl = matcher.group();
                    }
                    if (!TextUtils.isEmpty(tsUrl)) {
                        // The file name is taken from the last "/" onward, e.g. ".../seg/0.ts"
                        // gives "/0.ts"; File(dir, "/0.ts") still resolves inside the files dir.
                        String tsFileName = tsUrl.substring(tsUrl.lastIndexOf("/"), tsUrl.length());
                        // The context is needed only here, for the app's private files dir.
                        File tempFileDir = context.getFilesDir();
                        File tempFile = new File(tempFileDir, tsFileName);
                        // A file left over from an earlier report is deleted, so the new download
                        // starts empty.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }

                        FileOutputStream fileOutputStream = null;
                        FileChannel fileChannel = null;
                        try {
                            // A second "[req=" segment, closed with its time only if the whole
                            // segment downloads.
                            tempBuilder.append("[req=").append(tsUrl).append(",");
                            long start = System.currentTimeMillis();
                            URL urlTs = new URL(tsUrl);
                            HttpURLConnection httpURLConnectionTs = (HttpURLConnection) urlTs.openConnection();
                            // Segment timeouts are 50 s each, and the timed span runs from connect
                            // to the last byte written.
                            httpURLConnectionTs.setConnectTimeout(50000);
                            httpURLConnectionTs.setReadTimeout(50000);
                            httpURLConnectionTs.setRequestMethod("GET");
                            httpURLConnectionTs.connect();
                            int responseCodeTs = httpURLConnectionTs.getResponseCode();
                            tempBuilder.append("res=").append(responseCodeTs).append(",");
                            // The stream variables from the playlist fetch are reused here; they
                            // were closed in its finally block and are reassigned before use.
                            inputStream = httpURLConnectionTs.getInputStream();
                            readableByteChannel = Channels.newChannel(inputStream);
                            fileOutputStream = new FileOutputStream(tempFile);
                            fileChannel = fileOutputStream.getChannel();
                            ByteBuffer buffer = ByteBuffer.allocate(4096);
                            while (readableByteChannel.read(buffer) != -1) {
                                buffer.flip();
                                // The bytes go to disk only to measure the transfer; the file is
                                // not read back here.
                                fileChannel.write(buffer);
                                buffer.clear();
                            }
                            buffer.clear();
                            long end = System.currentTimeMillis();
                            tempBuilder.append("time=").append(end - start).append("ms]");
                        } catch (Exception e) {
                            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                            String reqKey = "http://stats.stream-host.example/test_event?pid=" + partnerId + "&vid=" + videoId + "&desc=" + urlEncode(PolyvSDKUtil.getExceptionFullMessage(e));
                            sendHttpRequest(reqKey);
                        } finally {
                            if (fileChannel != null) {
                                try {
                                    fileChannel.close();
                                } catch (IOException e1) {
                                }
                            }
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e1) {
                                }
                            }
                            if (readableByteChannel != null) {
                                try {
                                    readableByteChannel.close();
                                } catch (IOException e1) {
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e1) {
                                }
                            }
                        }
                    } else {
                        // A playlist with no absolute .ts URL is reported as "[not ts url]".
                        tempBuilder.append("[not ts url]");
                    }
                } else {
                    // Reached when the fetch failed or returned an empty body.
                    tempBuilder.append("[m3u8 is empty]");
                }

                String exceptionFullMessage;
                try {
                    exceptionFullMessage = URLEncoder.encode(tempBuilder.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    exceptionFullMessage = "url encoder error";
                }
                // From here the report goes out as in the MP4 variant: an encoded stats event, log
                // file entries, then a QOS error with the codes and the rate.
                String catFileUrl = "http://stats.stream-host.example/test_event?pid=" + partnerId + "&vid=" + videoId + "&desc=" + exceptionFullMessage;
                sendHttpRequest(catFileUrl);

                ArrayList<String> extractLogcats = new ArrayList<>();
                extractLogcats.add(tempBuilder.toString());
                extractLogcats.add("implErr=" + implErrorCode + ",frameworkErr=" + frameworkErrorCode);
                extractLogcats.add(rate);
                Log.i(TAG, tempBuilder.toString());
                PolyvLogFile.extractLogcat2File(partnerId, videoId, null, extractLogcats);

                PolyvQOSAnalytics.error(partnerId, videoId, "video_type_on_error_listener", "", "", "", "",
                        PolyvQOSAnalytics.getQOSAnalyticsParam(), "" + implErrorCode, "" + frameworkErrorCode, rate);
            }
        }).start();
    }
}

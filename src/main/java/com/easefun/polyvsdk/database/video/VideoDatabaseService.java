/*
 * Stores PolyvVideoVO objects in the local video table, one row per vid, and rebuilds them on
 * read. insertVideo flattens the list, map and player-colour fields into delimited text with the
 * xxx2String helpers. getVideo reads the row back and reverses that with the matching string2xxx
 * helpers, so each pair must agree on separators and field order. Within a list or a single
 * record, items are separated by ",", and records or map entries are separated by ";". insertVideo
 * stamps save_date, and deleteOverdueVideo uses it to remove rows older than a cutoff, keeping
 * rows flagged isFromDownload.
 */
package com.easefun.polyvsdk.database.video;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.easefun.polyvsdk.database.DatabaseDateFormats;
import com.easefun.polyvsdk.vo.PlayerColors;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.Resolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频表操作使用
 */
public class VideoDatabaseService {
    /**
     * 数据库名
     */
    private static final String DATEBASENAME="polyv_sdk_video.db";
    /**
     * List类型字段的分隔符
     */
    private static final String separator1 = ",";
    /**
     * Map类型和List中对象的分隔符
     */
    private static final String separator2 = ";";

    /**
     * A single helper shared by every method here, so all reads and writes go through the same
     * database file.
     */
    private VideoDatabaseHelper videoOpenHelper = null;

    public VideoDatabaseService(Context context) {
        // Version 12 is what triggers the helper's drop-and-recreate upgrade on older databases,
        // so it must be raised whenever the table schema changes.
        videoOpenHelper = new VideoDatabaseHelper(context, DATEBASENAME, null, 12);
    }

    /**
     * 从数据库中获取对应vid的视频。不存在则返回null
     *
     * @param vid
     * @return
     */
    public PolyvVideoVO getVideo(String vid) {
        // vid is the primary key, so this query returns at most one row. save_date is not in the
        // projection because it is only used for expiry.
        SQLiteDatabase videoDB = videoOpenHelper.getReadableDatabase();
        Cursor cursor = videoDB.query(VideoDatabaseHelper.TABLE_NAME, new String[]{
                        "vid",
                        "out_br",
                        "teaser_url",
                        "swf_link",
                        "hlsLevel",
                        "my_br",
                        "status",
                        "seed",
                        "videolink",
                        "videoSRT",
                        "mp4",
                        "resolution",
                        "teaser_show",
                        "hlsIndex",
                        "hls",
                        "df_num",
                        "interactive_video",
                        "filesize",
                        "duration",
                        "title",
                        "first_image",
                        "ratio",
                        "disable_host",
                        "player",
                        "openDanmu",
                        "outflow",
                        "adMatter",
                        "validUrl",
                        "setting_type",
                        "teaser_time",
                        "enable_host",
                        "timeoutflow",
                        "isFromDownload",
                        "fullmp4",
                        "tsFileSize",
                        "cataTree",
                        "cataId",
                        "hls15XIndex",
                        "hls15X",
                        "seed_const",
                        "hlsIndex2",
                        "hls2",
                        "packageUrl",
                        "keepsource",
                        "play_source_url",
                        "source_filesize",
                        "timestamp",},
                "vid = ?", new String[]{vid}, null, null, null);
        // When no row matches, the method returns null. The cursor is closed on this path and on
        // the success path alike.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        // 游标可从结果的第一行开始
        cursor.moveToFirst();
        // Values are looked up by column name, so the order of the projection array above does not
        // matter.
        int fullmp4 = cursor.getInt(cursor.getColumnIndex("fullmp4"));
        int out_br = cursor.getInt(cursor.getColumnIndex("out_br"));
        String teaser_url = cursor.getString(cursor.getColumnIndex("teaser_url"));
        String swf_link = cursor.getString(cursor.getColumnIndex("swf_link"));
        String hlsLevel = cursor.getString(cursor.getColumnIndex("hlsLevel"));
        int my_br = cursor.getInt(cursor.getColumnIndex("my_br"));
        int status = cursor.getInt(cursor.getColumnIndex("status"));
        int seed = cursor.getInt(cursor.getColumnIndex("seed"));
        String video_link = cursor.getString(cursor.getColumnIndex("videolink"));
        String videoSRT = cursor.getString(cursor.getColumnIndex("videoSRT"));

        String mp4 = cursor.getString(cursor.getColumnIndex("mp4"));
        String resolution = cursor.getString(cursor.getColumnIndex("resolution"));

        int teaser_show = cursor.getInt(cursor.getColumnIndex("teaser_show"));
        String hls_index = cursor.getString(cursor.getColumnIndex("hlsIndex"));
        String hls = cursor.getString(cursor.getColumnIndex("hls"));

        int dFNum = cursor.getInt(cursor.getColumnIndex("df_num"));
        // 注意：此处用short来接受boolean
        boolean interactiveVideo = cursor.getShort(cursor.getColumnIndex("interactive_video")) == 0 ? false : true;
        String filesize = cursor.getString(cursor.getColumnIndex("filesize"));

        String duration = cursor.getString(cursor.getColumnIndex("duration"));
        String tittle = cursor.getString(cursor.getColumnIndex("title"));
        String first_image = cursor.getString(cursor.getColumnIndex("first_image"));
        double ratio = cursor.getDouble(cursor.getColumnIndex("ratio"));
        String disable_host = cursor.getString(cursor.getColumnIndex("disable_host"));
        String player = cursor.getString(cursor.getColumnIndex("player"));
        int openDanmu = cursor.getInt(cursor.getColumnIndex("openDanmu"));
        // 注意：此处用short来接受boolean
        boolean outflow = cursor.getShort(cursor.getColumnIndex("outflow")) == 0 ? false : true;
        String adMatter = cursor.getString(cursor.getColumnIndex("adMatter"));
        String validUrl = cursor.getString(cursor.getColumnIndex("validUrl"));
        int settingType = cursor.getInt(cursor.getColumnIndex("setting_type"));
        int teaserTime = cursor.getInt(cursor.getColumnIndex("teaser_time"));
        String enableHost = cursor.getString(cursor.getColumnIndex("enable_host"));
        // 注意：此处用short来接受boolean
        boolean timeoutFlow = cursor.getShort(cursor.getColumnIndex("timeoutflow")) == 0 ? false : true;
        // 注意：此处用short来接受boolean
        boolean isfromDownload = cursor.getShort(cursor.getColumnIndex("isFromDownload")) == 0 ? false : true;
        String tsfileSize = cursor.getString(cursor.getColumnIndex("tsFileSize"));
        String cataTree = cursor.getString(cursor.getColumnIndex("cataTree"));
        long cataId = cursor.getLong(cursor.getColumnIndex("cataId"));
        String hls15XIndex = cursor.getString(cursor.getColumnIndex("hls15XIndex"));
        String hls15X = cursor.getString(cursor.getColumnIndex("hls15X"));
        int seedConst = cursor.getInt(cursor.getColumnIndex("seed_const"));
        String hlsindex2 = cursor.getString(cursor.getColumnIndex("hlsIndex2"));
        String hls2 = cursor.getString(cursor.getColumnIndex("hls2"));
        String packageurl = cursor.getString(cursor.getColumnIndex("packageUrl"));
        String keepsource = cursor.getString(cursor.getColumnIndex("keepsource"));
        String playsourceurl = cursor.getString(cursor.getColumnIndex("play_source_url"));
        long sourcefilesize = cursor.getLong(cursor.getColumnIndex("source_filesize"));
        long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        cursor.close();
        // The arguments are positional and must follow the PolyvVideoVO constructor's order
        // exactly. Delimited columns are expanded here; empty text becomes an empty list or map,
        // but string2Player gets no such check.
        PolyvVideoVO videoVO = new PolyvVideoVO(out_br, teaser_url, swf_link, hlsLevel
                , my_br, status, seed, video_link, string2VideoSRT(videoSRT), string2StringList(mp4), string2ResolutionList(resolution)
                , teaser_show, hls_index, string2StringList(hls), dFNum, interactiveVideo, string2LongList(filesize), duration
                , tittle, first_image, ratio, disable_host, string2Player(player), openDanmu, outflow, string2ADMatterMap(adMatter)
                , validUrl, settingType, teaserTime, enableHost, timeoutFlow, isfromDownload, fullmp4, string2LongList(tsfileSize)
                , cataTree, cataId, hls15XIndex, string2StringList(hls15X), seedConst, hlsindex2, string2StringList(hls2), string2StringList(packageurl)
                , keepsource, playsourceurl, sourcefilesize, timestamp);
        // vid is not a constructor argument, so it is set afterwards from the argument, which
        // equals the stored key.
        videoVO.setVid(vid);
        return videoVO;
    }

    /**
     * 将对应的视频添加到数据库中，存在旧数据则覆盖
     *
     * @param videoVO
     * @return 新行的ID，出错时为-1
     */
    public long insertVideo(PolyvVideoVO videoVO) {
        // Each column is filled from its getter, and list, map and colour fields go through the
        // serializers below. Any getter that returns null for a NOT NULL column makes replace
        // fail.
        SQLiteDatabase videoDB = videoOpenHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("vid", videoVO.getVid());
        contentValues.put("out_br", videoVO.getOutBr());
        contentValues.put("teaser_url", videoVO.getTeaserUrl());
        contentValues.put("swf_link", videoVO.getSwfLink());
        contentValues.put("hlsLevel", videoVO.getHlsLevel());
        contentValues.put("my_br", videoVO.getMyBr());
        contentValues.put("status", videoVO.getStatus());
        contentValues.put("seed", videoVO.getSeed());
        contentValues.put("videolink", videoVO.getVideoLink());
        contentValues.put("videoSRT", videoSRT2String(videoVO.getVideoSRT()));
        contentValues.put("mp4", list2String(videoVO.getMp4()));
        contentValues.put("resolution", resolutionList2String(videoVO.getResolution()));

        contentValues.put("teaser_show", videoVO.getTeaserShow());
        contentValues.put("hlsIndex", videoVO.getHlsIndex());
        contentValues.put("hls", list2String(videoVO.getHls()));
        contentValues.put("df_num", videoVO.getDfNum());
        // Booleans are stored as 1 or 0, and getVideo turns them back into booleans by comparing
        // against zero.
        contentValues.put("interactive_video", videoVO.isInteractiveVideo());
        contentValues.put("filesize", list2String(videoVO.getFileSize()));
        contentValues.put("duration", videoVO.getDuration());

        contentValues.put("title", videoVO.getTitle());
        contentValues.put("first_image", videoVO.getFirstImage());
        contentValues.put("ratio", videoVO.getRatio());
        contentValues.put("disable_host", videoVO.getDisableHost());
        contentValues.put("player", player2String(videoVO.getPlayer()));
        contentValues.put("openDanmu", videoVO.getOpenDanmu());
        contentValues.put("outflow", videoVO.isOutflow());
        contentValues.put("adMatter", adMatterMap2String(videoVO.getAdMatterMap()));
        contentValues.put("validUrl", videoVO.getValidUrl());
        contentValues.put("setting_type", videoVO.getSettingType());
        contentValues.put("teaser_time", videoVO.getTeaserTime());
        contentValues.put("enable_host", videoVO.getEnableHost());
        contentValues.put("timeoutflow", videoVO.isTimeoutFlow());
        contentValues.put("isFromDownload", videoVO.isFromDownload());
        // save_date is set to the current time on every insert, so re-inserting a vid resets the
        // age that deleteOverdueVideo checks.
        contentValues.put("save_date", DatabaseDateFormats.dateFormat.format(new Date()));

        contentValues.put("fullmp4",videoVO.getFullmp4());
        contentValues.put("tsFileSize", list2String(videoVO.getTsFileSize()));
        contentValues.put("cataTree", videoVO.getCataTree());
        contentValues.put("cataId", videoVO.getCataId());
        contentValues.put("hls15XIndex", videoVO.getHls15XIndex());
        contentValues.put("hls15X", list2String(videoVO.getHls15X()));
        contentValues.put("seed_const", videoVO.getSeedConst());
        contentValues.put("hlsIndex2", videoVO.getHlsIndex2());
        contentValues.put("hls2", list2String(videoVO.getHls2()));
        contentValues.put("packageUrl", list2String(videoVO.getPackageUrl()));
        contentValues.put("keepsource", videoVO.getKeepsource());
        contentValues.put("play_source_url", videoVO.getPlaySourceUrl());
        contentValues.put("source_filesize", videoVO.getSourceFileSize());
        contentValues.put("timestamp", videoVO.getTimestamp());

        // replace is SQLite's INSERT OR REPLACE: an existing row with the same vid is deleted and
        // the new row inserted. The result is the new row ID, or -1 on error.
        return videoDB.replace(VideoDatabaseHelper.TABLE_NAME, null, contentValues);
    }

    /**
     * 从数据库获取缓存对应的dfNum值
     *
     * @param vid
     * @return
     */
    public int getDFNum(String vid) {
        // getDFNum returns 0 when the vid has no row, which the caller cannot tell apart from a
        // stored df_num of 0.
        SQLiteDatabase videoDB = videoOpenHelper.getReadableDatabase();
        Cursor cursor = videoDB.query(VideoDatabaseHelper.TABLE_NAME, new String[]{"df_num"},
                "vid = ?", new String[]{vid}, null, null, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return 0;
        }

        // 游标可从结果的第一行开始
        cursor.moveToFirst();
        int dFNum = cursor.getInt(cursor.getColumnIndex("df_num"));
        cursor.close();
        return dFNum;
    }

    /**
     * 删除对应的vid
     *
     * @param vid
     * @return 成功删除的行数
     */
    public int deleteVideo(String vid) {
        SQLiteDatabase videoDB = videoOpenHelper.getWritableDatabase();
        // vid is the primary key, so the returned count is either 0 or 1.
        return videoDB.delete(VideoDatabaseHelper.TABLE_NAME, "vid = ?", new String[]{vid});
    }

    /**
     * 删除保存时间早于当前时间减去指定时长的视频
     * 只删除非下载的视频
     *
     * @param hour 小时
     * @return 成功删除的行数
     */
    public int deleteOverdueVideo(int hour) {
        // Both shorter overloads pass zero for the missing units down to the three-argument
        // version.
        return deleteOverdueVideo(hour, 0);
    }

    /**
     * 删除保存时间早于当前时间减去指定时长的视频
     * 只删除非下载的视频
     *
     * @param hour   小时
     * @param minute 分钟
     * @return 成功删除的行数
     */
    public int deleteOverdueVideo(int hour, int minute) {
        return deleteOverdueVideo(hour, minute, 0);
    }

    /**
     * 删除保存时间早于当前时间减去指定时长的视频
     * 只删除非下载的视频
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     * @return 成功删除的行数
     */
    public int deleteOverdueVideo(int hour, int minute, int second) {
        SQLiteDatabase videoDB = videoOpenHelper.getWritableDatabase();
        // Only rows whose isFromDownload flag is 0 qualify, so entries saved for downloads survive
        // any cutoff.
        String whereClause = String.format("%s < datetime(?) and %s == 0"
                , "save_date", "isFromDownload");
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a negative field rolls back into the previous unit.
        // For example, at 01:30 with hour=3, HOUR_OF_DAY becomes -2, which resolves to 22:30 on
        // the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - minute);
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) - second);
        // The cutoff is formatted with the same DatabaseDateFormats.dateFormat that insertVideo
        // uses for save_date.
        String dateString = DatabaseDateFormats.dateFormat.format(calendar.getTime());
        return videoDB.delete(VideoDatabaseHelper.TABLE_NAME, whereClause, new String[]{dateString});
    }

    /**
     * 通过分隔符，把list<>转换成String
     *
     * @param list
     * @return
     */
    private String list2String(List<?> list) {
        // Each element is written with its toString and joined by commas, with no trailing comma.
        // For example, [a, b, c] becomes "a,b,c", and an empty list becomes "". A null list throws
        // NullPointerException. An element that contains a comma reads back as several items.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
            Object obj = list.get(i);
            stringBuilder.append(obj);
            if (i != size - 1) {
                stringBuilder.append(separator1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 将一个String，使用list的分隔符分隔转换成List<String>
     *
     * @param string
     * @return
     */
    private List<String> string2StringList(String string) {
        // Null or empty text gives a new empty ArrayList, while other text gives the fixed-size
        // list from Arrays.asList. split drops trailing empty pieces, so "a,b," reads back as [a,
        // b].
        return TextUtils.isEmpty(string) ? new ArrayList<String>() : Arrays.asList(string.split(separator1));
    }

    /**
     * 将一个String，使用list的分隔符分隔转换成List<Long>
     *
     * @param string
     * @return
     */
    private List<Long> string2LongList(String string) {
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        String[] strings = string.split(separator1);
        List<Long> longList = new ArrayList<>();
        for (String string1 : strings) {
            // Each piece must parse as a long, otherwise Long.valueOf throws
            // NumberFormatException. For example, "1024,2048" gives [1024, 2048].
            longList.add(Long.valueOf(string1));
        }
        return longList;
    }

    /**
     * 将resolution的list转换成String
     *
     * @param resolutionList
     * @return
     */
    private String resolutionList2String(List<Resolution> resolutionList) {
        // Each resolution is written as width,height, and pairs are joined by ";". For example,
        // [1280x720, 640x360] becomes "1280,720;640,360".
        int size = resolutionList.size();
        Resolution resolution;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            resolution = resolutionList.get(i);
            stringBuilder.append(resolution.getWidth());
            stringBuilder.append(separator1);
            stringBuilder.append(resolution.getHeight());
            if (i != size - 1) {
                stringBuilder.append(separator2);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 将一个字符串转成Resolution的列表
     *
     * @param resolutionListString
     * @return
     */
    private List<Resolution> string2ResolutionList(String resolutionListString) {
        if (TextUtils.isEmpty(resolutionListString)) {
            return new ArrayList<>();
        }
        // The text is split into pairs on ";" and then each pair on ",". A pair without a comma,
        // or with a non-numeric part, throws.
        String[] stringArray = resolutionListString.split(separator2);
        List<Resolution> resolutionList = new ArrayList<>();
        for (String resolutionString : stringArray) {
            String[] strings = resolutionString.split(separator1);
            Resolution resolution = new Resolution(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
            resolutionList.add(resolution);
        }
        return resolutionList;
    }

    /**
     * 将字符串转换成PlayerColors
     *
     * @param playerColorString
     * @return
     */
    private PlayerColors string2Player(String playerColorString) {
        // The limit of 3 keeps any extra commas inside the third colour. The parts are read in the
        // order player2String writes them: z, skin, p. There is no empty check, so text with fewer
        // than two commas throws ArrayIndexOutOfBoundsException.
        String[] playerColorStrings = playerColorString.split(separator1, 3);
        return new PlayerColors(playerColorStrings[0], playerColorStrings[1], playerColorStrings[2]);
    }

    /**
     * 将PlayerColors转换成String
     *
     * @param playerColor
     * @return
     */
    private String player2String(PlayerColors playerColor) {
        // Must write the three colours in the same order string2Player reads them. A colour
        // containing a comma would shift the first two fields on read.
        return playerColor.getzColor() + separator1 + playerColor.getSkinColor() + separator1 + playerColor.getpColor();
    }

    /**
     * 从String转成Map<String, String>
     *
     * @param string
     * @return
     */
    private Map<String, String> string2VideoSRT(String string) {
        // Each entry is stored as key,value, and entries are separated by ";". The limit of 2 lets
        // a value contain commas, but a key must not, and neither may contain ";". An entry
        // without a comma throws ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(string)) {
            return new HashMap<>();
        }
        String[] strings = string.split(separator2);
        Map<String, String> map = new HashMap<>();
        for (String s : strings) {
            String[] strings1 = s.split(separator1, 2);
            map.put(strings1[0], strings1[1]);
        }
        return map;
    }

    /**
     * 将Map<String, String>转换成字符串
     *
     * @param videoSRT
     * @return
     */
    private String videoSRT2String(Map<String, String> videoSRT) {
        // The order comes from the map's own entrySet iteration. Order does not matter because the
        // text is read back into a HashMap.
        StringBuilder stringBuilder = new StringBuilder();
        int size = videoSRT.size();
        int count = 0;
        for (Map.Entry<String, String> entry : videoSRT.entrySet()) {
            stringBuilder.append(entry.getKey());
            stringBuilder.append(separator1);
            stringBuilder.append(entry.getValue());
            if (count != size - 1) {
                stringBuilder.append(separator2);
            }
            count++;
        }
        return stringBuilder.toString();
    }

    /**
     * 从String转成Map<String, List<PolyvADMatterVO>>
     *
     * @param adMatterString
     * @return
     */
    private Map<String, List<PolyvADMatterVO>> string2ADMatterMap(String adMatterString) {
        // Each record holds nine comma-separated fields, and records are separated by ";". The map
        // key is not stored; it is rebuilt from the location field at index 6, so the rebuilt map
        // is grouped by location.
        if (TextUtils.isEmpty(adMatterString)) {
            return new HashMap<>(0);
        }
        String[] adMatterStrings = adMatterString.split(separator2);
        Map<String, List<PolyvADMatterVO>> adMatterMap = new HashMap<>(adMatterStrings.length);
        for (String adMatterChild : adMatterStrings) {
            // The fields are, in order: addrUrl, adHeight, adId, adType, adWidth, cataId,
            // location, matterUrl and timeSize, matching what adMatterMap2String writes. A limit
            // of 9 means any extra commas end up in timeSize, which then fails to parse.
            String[] adMatterChildStrings = adMatterChild.split(separator1, 9);
            PolyvADMatterVO adMatterVO = new PolyvADMatterVO(
                    adMatterChildStrings[0],
                    Integer.parseInt(adMatterChildStrings[1]),
                    adMatterChildStrings[2],
                    Integer.parseInt(adMatterChildStrings[3]),
                    Integer.parseInt(adMatterChildStrings[4]),
                    Long.parseLong(adMatterChildStrings[5]),
                    adMatterChildStrings[6],
                    adMatterChildStrings[7],
                    Integer.parseInt(adMatterChildStrings[8]));
            List<PolyvADMatterVO> adMatterList;
            // Records that share a location are appended, in text order, to a single list under
            // that key.
            if (adMatterMap.containsKey(adMatterChildStrings[6])) {
                adMatterList = adMatterMap.get(adMatterChildStrings[6]);
            } else {
                adMatterList = new ArrayList<>();
                adMatterMap.put(adMatterChildStrings[6], adMatterList);
            }
            adMatterList.add(adMatterVO);
        }
        return adMatterMap;
    }

    /**
     * 将Map<String, List<PolyvADMatterVO>>转换成字符串
     *
     * @param adMatterMap
     * @return
     */
    private String adMatterMap2String(Map<String, List<PolyvADMatterVO>> adMatterMap) {
        // All lists are flattened into one run of ";"-separated records. For example, {pre:[A,B],
        // end:[C]} becomes "A;B;C". Empty lists leave nothing behind, so they are lost on a round
        // trip.
        int mapSize = adMatterMap.size();
        StringBuilder key2Value = new StringBuilder();
        int keyPos = 0;
        for (Map.Entry<String, List<PolyvADMatterVO>> stringListEntry : adMatterMap.entrySet()) {
            List<PolyvADMatterVO> adMatterList = stringListEntry.getValue();
            int listSize = adMatterList.size();
            int listPos = 0;
            for (PolyvADMatterVO adMatterVO : adMatterList) {
                // Fields are appended in the order string2ADMatterMap parses them. The ";" inside
                // this loop only separates records of the same list.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(adMatterVO.getAddrUrl());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getAdHeight());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getAdId());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getAdType());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getAdWidth());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getCataId());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getLocation());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getMatterUrl());
                stringBuilder.append(separator1);
                stringBuilder.append(adMatterVO.getTimeSize());
                if (listPos != listSize - 1) {
                    stringBuilder.append(separator2);
                }
                listPos++;
                key2Value.append(stringBuilder);
            }
            // The ";" between groups is added only after a non-empty list that is not the last
            // key. If it is followed only by empty lists, it is left trailing, and split on read
            // discards it.
            if (listSize > 0 && keyPos != mapSize - 1) {
                key2Value.append(separator2);
            }
            keyPos++;
        }
        return key2Value.toString();
    }
}

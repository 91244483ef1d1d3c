/*
 * Holds a video's playback data: URL lists per bit rate, encryption and format flags, ads,
 * subtitles, catalogue ids and source info. Values come either through the constructor or from
 * fromJSONObject, which reads each key with opt getters and helper converters and then sets vid,
 * the one non-final field. The helpers turn absent arrays or objects into empty collections or
 * blank values, so an instance built from JSON never holds null lists, maps or player colors.
 * copyToVideo and getCataTreeList derive other forms from the stored data.
 */
package com.easefun.polyvsdk.vo;

import com.easefun.polyvsdk.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 视频对象，由视频json解析或从视频数据库读取
 */
public class PolyvVideoVO {
    /**
     * Not final, because the constructor takes no vid; fromJSONObject sets it afterwards.
     */
    private String vid;
    private final int outBr;
    private final String teaserUrl;
    private final String swfLink;
    private final String hlsLevel;
    private final int myBr;
    private final int status;
    /**
     * When this is 1, the player appends a pid and a play token to the HLS URL.
     */
    private final int seed;
    private final String videoLink;
    private final Map<String, String> videoSRT;
    /**
     * mp4, hls and hls15X are indexed by the bit rate's getIndexByVideoUrlList(); the player
     * reports an error when the index is past the end.
     */
    private final List<String> mp4;
    private final List<Resolution> resolution;
    private final int teaserShow;
    private final String hlsIndex;
    private final List<String> hls;
    private final int dfNum;
    private final boolean interactiveVideo;
    private final List<Long> fileSize;
    private final String duration;
    private final String title;
    private final String firstImage;
    private final double ratio;
    private final String disableHost;
    private final PlayerColors player;
    private final int openDanmu;
    private final boolean outflow;
    /**
     * Ads grouped by their location string; see toADMatterMap.
     */
    private final Map<String, List<PolyvADMatterVO>> adMatterMap;
    private final String validUrl;
    private final int settingType;
    private final int teaserTime;
    private final String enableHost;
    private final boolean timeoutFlow;
    /**
     * Always false when the instance is built by fromJSONObject.
     */
    private final boolean fromDownload;
    /**
     * When seed is not 1, a value of 1 makes the player use HLS instead of mp4.
     */
    private final int fullmp4;
    private final List<Long> tsFileSize;
    /**
     * Comma-separated catalogue ids, parsed by getCataTreeList.
     */
    private final String cataTree;
    private final long cataId;
    private final String hls15XIndex;
    /**
     * Used in place of hls when playing at 1.5x speed.
     */
    private final List<String> hls15X;
    private final int seedConst;
    private final String hlsIndex2;
    private final List<String> hls2;
    private final List<String> packageUrl;
    private final String keepsource;
    private final String playSourceUrl;
    private final long sourceFileSize;
    private final long timestamp;

    /**
     * Stores each argument as given, with no checks; vid stays null until setVid is called.
     */
    public PolyvVideoVO(int outBr, String teaserUrl, String swfLink, String hlsLevel, int myBr, int status, int seed, String videoLink, Map<String, String> videoSRT, List<String> mp4, List<Resolution> resolution, int teaserShow, String hlsIndex, List<String> hls, int dfNum, boolean interactiveVideo, List<Long> fileSize, String duration, String title, String firstImage, double ratio, String disableHost, PlayerColors player, int openDanmu, boolean outflow, Map<String, List<PolyvADMatterVO>> adMatterMap, String validUrl, int settingType, int teaserTime, String enableHost, boolean timeoutFlow, boolean fromDownload, int fullmp4, List<Long> tsFileSize, String cataTree, long cataId, String hls15XIndex, List<String> hls15X, int seedConst, String hlsIndex2, List<String> hls2, List<String> packageUrl, String keepsource, String playSourceUrl, long sourceFileSize, long timestamp) {
        this.outBr = outBr;
        this.teaserUrl = teaserUrl;
        this.swfLink = swfLink;
        this.hlsLevel = hlsLevel;
        this.myBr = myBr;
        this.status = status;
        this.seed = seed;
        this.videoLink = videoLink;
        this.videoSRT = videoSRT;
        this.mp4 = mp4;
        this.resolution = resolution;
        this.teaserShow = teaserShow;
        this.hlsIndex = hlsIndex;
        this.hls = hls;
        this.dfNum = dfNum;
        this.interactiveVideo = interactiveVideo;
        this.fileSize = fileSize;
        this.duration = duration;
        this.title = title;
        this.firstImage = firstImage;
        this.ratio = ratio;
        this.disableHost = disableHost;
        this.player = player;
        this.openDanmu = openDanmu;
        this.outflow = outflow;
        this.adMatterMap = adMatterMap;
        this.validUrl = validUrl;
        this.settingType = settingType;
        this.teaserTime = teaserTime;
        this.enableHost = enableHost;
        this.timeoutFlow = timeoutFlow;
        this.fromDownload = fromDownload;
        this.fullmp4 = fullmp4;
        this.tsFileSize = tsFileSize;
        this.cataTree = cataTree;
        this.cataId = cataId;
        this.hls15XIndex = hls15XIndex;
        this.hls15X = hls15X;
        this.seedConst = seedConst;
        this.hlsIndex2 = hlsIndex2;
        this.hls2 = hls2;
        this.packageUrl = packageUrl;
        this.keepsource = keepsource;
        this.playSourceUrl = playSourceUrl;
        this.sourceFileSize = sourceFileSize;
        this.timestamp = timestamp;
    }

    /**
     * json的键与视频数据库的列名相同，isFromDownload除外（恒为false）
     */
    public static PolyvVideoVO fromJSONObject(String vid, JSONObject json) {
        // Missing keys read as 0 for ints and longs, false for booleans and empty for strings;
        // ratio defaults to 0 explicitly.
        PolyvVideoVO videoVO = new PolyvVideoVO(json.optInt("out_br"),
                json.optString("teaser_url"),
                json.optString("swf_link"),
                json.optString("hlsLevel"),
                json.optInt("my_br"),
                json.optInt("status"),
                json.optInt("seed"),
                json.optString("videolink"),
                toVideoSRT(json.optJSONObject("videoSRT")),
                toStringList(json.optJSONArray("mp4")),
                toResolutionList(json.optJSONArray("resolution")),
                json.optInt("teaser_show"),
                json.optString("hlsIndex"),
                toStringList(json.optJSONArray("hls")),
                json.optInt("df_num"),
                json.optBoolean("interactive_video"),
                toLongList(json.optJSONArray("filesize")),
                json.optString("duration"),
                json.optString("title"),
                json.optString("first_image"),
                json.optDouble("ratio", 0),
                json.optString("disable_host"),
                toPlayer(json.optJSONObject("player")),
                json.optInt("openDanmu"),
                json.optBoolean("outflow"),
                toADMatterMap(json.optJSONArray("adMatter")),
                json.optString("validUrl"),
                json.optInt("setting_type"),
                json.optInt("teaser_time"),
                json.optString("enable_host"),
                json.optBoolean("timeoutflow"),
                false,
                json.optInt("fullmp4"),
                toLongList(json.optJSONArray("tsFileSize")),
                json.optString("cataTree"),
                json.optLong("cataId"),
                json.optString("hls15XIndex"),
                toStringList(json.optJSONArray("hls15X")),
                json.optInt("seed_const"),
                json.optString("hlsIndex2"),
                toStringList(json.optJSONArray("hls2")),
                toStringList(json.optJSONArray("packageUrl")),
                json.optString("keepsource"),
                json.optString("play_source_url"),
                json.optLong("source_filesize"),
                json.optLong("timestamp"));
        // vid comes from the caller, not from the JSON.
        videoVO.setVid(vid);
        return videoVO;
    }

    public static Video copyToVideo(PolyvVideoVO videoVO) {
        // Carries over only vid, title, duration, first image, dfNum, mp4 and hls.
        return new Video(videoVO.vid, videoVO.title, videoVO.duration, videoVO.firstImage, videoVO.dfNum, videoVO.mp4, videoVO.hls);
    }

    private static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        // A null array yields an empty list. Each element goes through optString, so non-string
        // values are converted to text.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    private static List<Long> toLongList(JSONArray array) {
        List<Long> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Elements that are not numbers become 0 through optLong.
            list.add(array.optLong(i));
        }
        return list;
    }

    /**
     * 每项为[宽, 高]
     */
    private static List<Resolution> toResolutionList(JSONArray array) {
        List<Resolution> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element must itself be an array. Example: [[1280,720],[640,360]] gives two
            // Resolution entries, with the width first; a missing inner value reads as 0.
            JSONArray item = array.optJSONArray(i);
            list.add(new Resolution(item.optInt(0), item.optInt(1)));
        }
        return list;
    }

    private static Map<String, String> toVideoSRT(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null) {
            // Copies every key, with its value as text; a null object gives an empty map.
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    private static PlayerColors toPlayer(JSONObject object) {
        if (object == null) {
            // A missing player object still yields a PlayerColors, whose three colors are read
            // from an empty object.
            object = new JSONObject();
        }
        return new PlayerColors(object.optString("zColor"), object.optString("skinColor"), object.optString("pColor"));
    }

    /**
     * 按location（1片头、2暂停、3片尾）分组
     */
    private static Map<String, List<PolyvADMatterVO>> toADMatterMap(JSONArray array) {
        Map<String, List<PolyvADMatterVO>> map = new HashMap<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Each element must be an object; fields missing from it read as empty or 0.
            PolyvADMatterVO adMatterVO = new PolyvADMatterVO(item.optString("addrUrl"), item.optInt("adHeight"),
                    item.optString("adId"), item.optInt("adType"), item.optInt("adWidth"), item.optLong("cataId"),
                    item.optString("location"), item.optString("matterUrl"), item.optInt("timeSize"));
            // Creates a group list the first time a location appears. Example: locations 1, 2, 1
            // give {"1": [first, third], "2": [second]}, keeping input order within each group.
            if (!map.containsKey(adMatterVO.getLocation())) {
                map.put(adMatterVO.getLocation(), new ArrayList<PolyvADMatterVO>());
            }
            map.get(adMatterVO.getLocation()).add(adMatterVO);
        }
        return map;
    }

    /**
     * cataTree为逗号分隔的分类id
     */
    public List<Long> getCataTreeList() {
        List<Long> list = new ArrayList<>();
        // Empty pieces are skipped. Example: "12,,34" gives [12, 34], and "" gives an empty list.
        // A piece that is not a whole number makes Long.valueOf throw NumberFormatException.
        for (String cataId : cataTree.split(",")) {
            if (!cataId.isEmpty()) {
                list.add(Long.valueOf(cataId));
            }
        }
        return list;
    }

    /**
     * Getters return the stored objects themselves, so a change to a returned list or map is seen
     * by this instance.
     */
    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getOutBr() {
        return outBr;
    }

    public String getTeaserUrl() {
        return teaserUrl;
    }

    public String getSwfLink() {
        return swfLink;
    }

    public String getHlsLevel() {
        return hlsLevel;
    }

    public int getMyBr() {
        return myBr;
    }

    public int getStatus() {
        return status;
    }

    public int getSeed() {
        return seed;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public Map<String, String> getVideoSRT() {
        return videoSRT;
    }

    public List<String> getMp4() {
        return mp4;
    }

    public List<Resolution> getResolution() {
        return resolution;
    }

    public int getTeaserShow() {
        return teaserShow;
    }

    public String getHlsIndex() {
        return hlsIndex;
    }

    public List<String> getHls() {
        return hls;
    }

    public int getDfNum() {
        return dfNum;
    }

    public boolean isInteractiveVideo() {
        return interactiveVideo;
    }

    public List<Long> getFileSize() {
        return fileSize;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public double getRatio() {
        return ratio;
    }

    public String getDisableHost() {
        return disableHost;
    }

    public PlayerColors getPlayer() {
        return player;
    }

    public int getOpenDanmu() {
        return openDanmu;
    }

    public boolean isOutflow() {
        return outflow;
    }

    public Map<String, List<PolyvADMatterVO>> getAdMatterMap() {
        return adMatterMap;
    }

    public String getValidUrl() {
        return validUrl;
    }

    public int getSettingType() {
        return settingType;
    }

    public int getTeaserTime() {
        return teaserTime;
    }

    public String getEnableHost() {
        return enableHost;
    }

    public boolean isTimeoutFlow() {
        return timeoutFlow;
    }

    public boolean isFromDownload() {
        return fromDownload;
    }

    public int getFullmp4() {
        return fullmp4;
    }

    public List<Long> getTsFileSize() {
        return tsFileSize;
    }

    public String getCataTree() {
        return cataTree;
    }

    public long getCataId() {
        return cataId;
    }

    public String getHls15XIndex() {
        return hls15XIndex;
    }

    public List<String> getHls15X() {
        return hls15X;
    }

    public int getSeedConst() {
        return seedConst;
    }

    public String getHlsIndex2() {
        return hlsIndex2;
    }

    public List<String> getHls2() {
        return hls2;
    }

    public List<String> getPackageUrl() {
        return packageUrl;
    }

    public String getKeepsource() {
        return keepsource;
    }

    public String getPlaySourceUrl() {
        return playSourceUrl;
    }

    public long getSourceFileSize() {
        return sourceFileSize;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

/*
 * Holds one ad item: link, size, id, type, category id, location, media URL and duration. The item
 * is fixed at construction and can be turned into the SDK's Video.ADMatter; PolyvVideoVO builds
 * these from its JSON and groups them by location.
 */
package com.easefun.polyvsdk.vo;

import com.easefun.polyvsdk.Video;

/**
 * 广告素材
 */
public class PolyvADMatterVO {
    private final String addrUrl;
    private final int adHeight;
    private final String adId;
    private final int adType;
    private final int adWidth;
    private final long cataId;
    /**
     * PolyvVideoVO.toADMatterMap uses this string as the grouping key.
     */
    private final String location;
    private final String matterUrl;
    private final int timeSize;

    public PolyvADMatterVO(String addrUrl, int adHeight, String adId, int adType, int adWidth, long cataId, String location, String matterUrl, int timeSize) {
        this.addrUrl = addrUrl;
        this.adHeight = adHeight;
        this.adId = adId;
        this.adType = adType;
        this.adWidth = adWidth;
        this.cataId = cataId;
        this.location = location;
        this.matterUrl = matterUrl;
        this.timeSize = timeSize;
    }

    /**
     * Passes all nine fields, in constructor order, to Video.ADMatter; vo must not be null.
     */
    public static Video.ADMatter copyToADMatter(PolyvADMatterVO vo) {
        return new Video.ADMatter(vo.addrUrl, vo.adHeight, vo.adId, vo.adType, vo.adWidth, vo.cataId, vo.location, vo.matterUrl, vo.timeSize);
    }

    public String getAddrUrl() {
        return addrUrl;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public long getCataId() {
        return cataId;
    }

    public String getLocation() {
        return location;
    }

    public String getMatterUrl() {
        return matterUrl;
    }

    public int getTimeSize() {
        return timeSize;
    }
}

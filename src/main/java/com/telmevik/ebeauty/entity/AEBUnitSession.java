/*
 * Holds one unit session's page URLs, identifiers and watch point as a serializable JSON bean that
 * ignores unknown properties and omits nulls.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBUnitSession implements Serializable {
    private List<String> pageUrls;
    private Long usId;
    private String vid;
    /**
     * A Double wrapper with no default, so it stays null and is left out of the JSON until a value
     * is set.
     */
    private Double watchPoint;


    public List<String> getPageUrls() {
        return pageUrls;
    }

    public Long getUsId() {
        return usId;
    }

    public String getVid() {
        return vid;
    }

    public Double getWatchPoint() {
        return watchPoint;
    }

    public void setPageUrls(List<String> pageUrls) {
        this.pageUrls = pageUrls;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWatchPoint(Double watchPoint) {
        this.watchPoint = watchPoint;
    }
}

/*
 * Update-check data: a download URL and a boxed updateState code, with unknown JSON keys ignored.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfoEntity {

    private String downloadUrl;
    /**
     * Boxed, so a missing state reads as null; the values it can take are not defined in this
     * class.
     */
    private Integer updateState;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getUpdateState() {
        return updateState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUpdateState(Integer updateState) {
        this.updateState = updateState;
    }
}

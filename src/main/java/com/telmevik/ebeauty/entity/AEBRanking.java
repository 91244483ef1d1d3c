/*
 * Holds one entry of a ranking list, read from JSON with unknown properties ignored. Unlike most
 * entities here, it does not implement Serializable.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBRanking {

    private Long insMemberId;
    private String name;
    private String picUrl;
    /**
     * Both ranking and score are wrapper types, so either one stays null when missing and is
     * written as null.
     */
    private Long ranking;
    private Double score;

    public Long getInsMemberId() {
        return insMemberId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Long getRanking() {
        return ranking;
    }

    public Double getScore() {
        return score;
    }

    public void setInsMemberId(Long insMemberId) {
        this.insMemberId = insMemberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRanking(Long ranking) {
        this.ranking = ranking;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}

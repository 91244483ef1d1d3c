/*
 * Holds a question's text, picture URLs and prize amount, along with its own id and the course
 * product id, as a serializable JSON bean that ignores unknown properties.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 问答题问题详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBSimpleQAQuestionWrapper implements Serializable {
    private Long courseProductId;
    private Long id;
    private List<String> picUrls;
    /**
     * Defaults to 0, so a question read without a prize amount reports 0 instead of null. An
     * explicit JSON null still overrides it.
     */
    private Integer prizeAmount=0;
    private String questionContent;

    public Long getCourseProductId() {
        return courseProductId;
    }

    public Long getId() {
        return id;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public Integer getPrizeAmount() {
        return prizeAmount;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setCourseProductId(Long courseProductId) {
        this.courseProductId = courseProductId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPrizeAmount(Integer prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}

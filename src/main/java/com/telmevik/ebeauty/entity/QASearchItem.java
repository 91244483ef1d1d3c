/*
 * Describes one question found by a Q&A search: its id, its text and the count named
 * cnt4MappingAnswers. The Jackson annotation lets extra JSON properties pass without error.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QASearchItem {

    /**
     * Boxed Integer, so a missing count reads as null, not 0, and unboxing it into an int would
     * throw a NullPointerException.
     */
    private Integer cnt4MappingAnswers;
    private String content;
    private Long questionId;

    public Integer getCnt4MappingAnswers() {
        return cnt4MappingAnswers;
    }

    public String getContent() {
        return content;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setCnt4MappingAnswers(Integer cnt4MappingAnswers) {
        this.cnt4MappingAnswers = cnt4MappingAnswers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }


}

/*
 * Holds one written answer as text, together with its own id and the id of its question. The
 * question is referenced only by that Long, unlike the exam answer types that nest the whole
 * question object. Unknown JSON keys are ignored.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBSimpleQAAnswerWrapper implements Serializable {
    private String answerContent;
    private Long id;
    private Long questionId;

    public String getAnswerContent() {
        return answerContent;
    }

    public Long getId() {
        return id;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}

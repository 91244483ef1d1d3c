/*
 * Adds an id and a list of standard answers to the exam question base, read from JSON with unknown
 * keys ignored. Because no inclusion rule is set, null fields are written as null.
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBTrueFalseQuestion extends AEBExamQuestion {
    private Long id;
    private List<Long> standardAnswers;

    public Long getId() {
        return id;
    }

    public List<Long> getStandardAnswers() {
        return standardAnswers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStandardAnswers(List<Long> standardAnswers) {
        this.standardAnswers = standardAnswers;
    }
}

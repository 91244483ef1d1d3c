/*
 * Serializable wrapper that holds wrong answers as AEBExamQuestionAnswer items under the JSON key
 * wrongAnswerList, ignoring unknown keys.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleWrongAnswerList implements Serializable {

    /**
     * Null until set; the setter stores the given list reference as is.
     */
    private List<AEBExamQuestionAnswer> wrongAnswerList;

    public List<AEBExamQuestionAnswer> getWrongAnswerList() {
        return wrongAnswerList;
    }

    public void setWrongAnswerList(List<AEBExamQuestionAnswer> wrongAnswerList) {
        this.wrongAnswerList = wrongAnswerList;
    }
}

/*
 * Wraps Q&A search output as a list of QASearchItem entries plus a totalResults count. The count
 * is stored on its own and is not derived from questionList.size().
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QASearchResult {
    /**
     * Stays null, not an empty list, when the JSON omits the key.
     */
    private List<QASearchItem> questionList;
    private Integer totalResults;

    public List<QASearchItem> getQuestionList() {
        return questionList;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    public void setQuestionList(List<QASearchItem> questionList) {
        this.questionList = questionList;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }
}

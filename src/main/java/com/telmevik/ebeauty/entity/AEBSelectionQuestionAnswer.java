/*
 * Pairs the Long values a user chose with the full selection question they answer, on top of the
 * exam answer base, so one serialized answer nests the whole question.
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBSelectionQuestionAnswer extends AEBExamQuestionAnswer {
    private List<Long> answers;
    private AEBSelectionQuestion question;

    public List<Long> getAnswers() {
        return answers;
    }

    public AEBSelectionQuestion getQuestion() {
        return question;
    }

    public void setAnswers(List<Long> answers) {
        this.answers = answers;
    }

    public void setQuestion(AEBSelectionQuestion question) {
        this.question = question;
    }
}

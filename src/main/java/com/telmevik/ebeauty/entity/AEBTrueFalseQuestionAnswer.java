/*
 * Pairs the Long answers given with the full true-false question they answer, on top of the exam
 * answer base. Unknown JSON keys are ignored and nulls are written out.
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBTrueFalseQuestionAnswer extends AEBExamQuestionAnswer {
    private List<Long> answers;
    private AEBTrueFalseQuestion question;

    public List<Long> getAnswers() {
        return answers;
    }

    public AEBTrueFalseQuestion getQuestion() {
        return question;
    }

    public void setAnswers(List<Long> answers) {
        this.answers = answers;
    }

    public void setQuestion(AEBTrueFalseQuestion question) {
        this.question = question;
    }
}

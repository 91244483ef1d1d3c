/*
 * Holds one question, its answer and an int answerTime, all set once in the constructor.
 */
package com.easefun.polyvsdk.vo;

/**
 * 问答的问题与答案
 */
public class PolyvQuestionAnswerVO {
    private final String question;
    private final String answer;
    private final int answerTime;

    public PolyvQuestionAnswerVO(String question, String answer, int answerTime) {
        this.question = question;
        this.answer = answer;
        this.answerTime = answerTime;
    }
}

/*
 * Deprecated subclass of PolyvQuestionAnswerVO that passes question, answer and answerTime
 * straight to its parent.
 */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

/**
 * @deprecated 停止使用该类
 */
@Deprecated
public class QuestionAnswerVO extends PolyvQuestionAnswerVO {
    public QuestionAnswerVO(String question, String answer, int answerTime) {
        super(question, answer, answerTime);
    }
}

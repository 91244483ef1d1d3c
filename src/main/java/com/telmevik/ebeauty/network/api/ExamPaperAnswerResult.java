/*
 * Names a Result whose payload is a single AEBExamPaperAnswer.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.entity.Result;

public class ExamPaperAnswerResult extends Result<AEBExamPaperAnswer>
{
}

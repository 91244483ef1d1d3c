/*
 * Names a Result whose payload is a list of AEBExamQuestionAnswer entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBExamQuestionAnswer;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionAnswerListResult extends Result<List<AEBExamQuestionAnswer>> implements Serializable
{
}

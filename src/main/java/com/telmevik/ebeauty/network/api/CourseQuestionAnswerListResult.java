/*
 * Names a Result whose payload is a list of AEBCourseQuestionAnswer entries, which
 * GetAnswersRequest declares.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseQuestionAnswer;
import com.telmevik.ebeauty.entity.Result;

import java.util.List;

public class CourseQuestionAnswerListResult extends Result<List<AEBCourseQuestionAnswer>>
{
}

/*
 * Names a Result holding one AEBCourseQuestion, the type GetQuestionDetailRequest declares.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.entity.Result;

public class CourseQuestionResult extends Result<AEBCourseQuestion>
{
}

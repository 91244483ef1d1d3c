/*
 * Names a Result whose payload is a list of AEBCourseQuestion entries, used by both question-list
 * requests.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class CourseQuestionListResult extends Result<List<AEBCourseQuestion>> implements Serializable
{
}

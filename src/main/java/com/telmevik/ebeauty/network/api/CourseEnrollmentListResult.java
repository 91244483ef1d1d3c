/*
 * Names a Result whose payload is a list of AEBCourseEnrollment entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseEnrollment;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class CourseEnrollmentListResult extends Result<List<AEBCourseEnrollment>> implements Serializable
{
}

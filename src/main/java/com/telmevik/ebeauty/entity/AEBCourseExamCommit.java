/*
 * Exam submission that adds an exam enrollment id to the fields of AEBExamCommit; unknown JSON
 * properties are ignored on read.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Exam commit payload for a course exam enrollment;
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBCourseExamCommit extends AEBExamCommit{
	
	/**
	 * Boxed, so it stays null when not supplied.
	 */
	private Long examEnrollmentId;

	public Long getExamEnrollmentId() {
		return examEnrollmentId;
	}

	public void setExamEnrollmentId(Long examEnrollmentId) {
		this.examEnrollmentId = examEnrollmentId;
	}
	
	
}

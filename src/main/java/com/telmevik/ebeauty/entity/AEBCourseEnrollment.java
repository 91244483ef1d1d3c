/*
 * A learner's enrollment in a course product, holding completion, progress, exam and evaluation
 * state. Jackson binds it through the accessors, ignores unknown properties and omits null fields
 * on output.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * Enrollment course class.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=Inclusion.NON_NULL)
public class AEBCourseEnrollment implements Serializable {
	
	/**
	 * Preset to false, and courseProgress to 0.0, so both read as not started even when the JSON
	 * omits them and are written out unless set to null.
	 */
	private Boolean courseComplete = false;

	private AEBCourseProduct courseProduct;
	private Double courseProgress = 0.0;

	/**
	 * Whole-number rating, unlike the Double evaluate on AEBBrandCourseProduct.
	 */
	private Integer evaluate;
	/**
	 * No default: null means the JSON gave no value, which differs from false.
	 */
	private Boolean examComplete;
	
	private Double examScore;
	/**
	 * The getter name getIsEvaluated yields the JSON property isEvaluated, matching this field.
	 */
	private Boolean isEvaluated;
	
	public Boolean getCourseComplete() {
		return courseComplete;
	}

	public AEBCourseProduct getCourseProduct() {
		return courseProduct;
	}

	public Double getCourseProgress() {
		return courseProgress;
	}

	public Integer getEvaluate() {
		return evaluate;
	}

	public Boolean getExamComplete() {
		return examComplete;
	}

	public Double getExamScore() {
		return examScore;
	}

	public Boolean getIsEvaluated() {
		return isEvaluated;
	}

	public void setCourseComplete(Boolean courseComplete) {
		this.courseComplete = courseComplete;
	}

	public void setCourseProduct(AEBCourseProduct courseProduct) {
		this.courseProduct = courseProduct;
	}

	public void setCourseProgress(Double courseProgress) {
		this.courseProgress = courseProgress;
	}

	public void setEvaluate(Integer evaluate) {
		this.evaluate = evaluate;
	}

	public void setExamComplete(Boolean examComplete) {
		this.examComplete = examComplete;
	}

	public void setExamScore(Double examScore) {
		this.examScore = examScore;
	}

	public void setIsEvaluated(Boolean isEvaluated) {
		this.isEvaluated = isEvaluated;
	}

}

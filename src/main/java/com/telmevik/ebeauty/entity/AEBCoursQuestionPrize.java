/*
 * Prize record tying an integer amount to the answer that won it; it is serializable, ignores
 * unknown JSON properties and drops null fields when written.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * The prize entity.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=Inclusion.NON_NULL)
public class AEBCoursQuestionPrize implements Serializable {

	/**
	 * Boxed, so a missing amount reads as null rather than 0; unbox it only after a null check.
	 */
	private Integer amount;
    /**
     * Written along with this object under Java serialization, so its type must be serializable
     * when set.
     */
    private AEBCourseQuestionAnswer prizedAnswer;

	public Integer getAmount() {
		return amount;
	}

	public AEBCourseQuestionAnswer getPrizedAnswer() {
		return prizedAnswer;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setPrizedAnswer(AEBCourseQuestionAnswer prizedAnswer) {
		this.prizedAnswer = prizedAnswer;
	}
    

}

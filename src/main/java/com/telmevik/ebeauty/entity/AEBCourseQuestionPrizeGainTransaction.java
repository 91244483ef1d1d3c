/*
 * Extends the deposit transaction record with a reference to the question prize it concerns,
 * mapped to and from JSON by Jackson.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestionPrizeGainTransaction extends AEBDepositTransaction {
	/**
	 * Has the same shape as the field in the pay transaction; only the class type tells a gain
	 * from a pay.
	 */
	private AEBCourseQuestionPrize answerPrize;

	public AEBCourseQuestionPrize getAnswerPrize() {
		return answerPrize;
	}

	public void setAnswerPrize(AEBCourseQuestionPrize answerPrize) {
		this.answerPrize = answerPrize;
	}
	
}

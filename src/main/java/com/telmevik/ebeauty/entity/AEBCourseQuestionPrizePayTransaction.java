/*
 * Extends the deposit transaction record with a reference to the question prize being paid, mapped
 * to and from JSON by Jackson.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestionPrizePayTransaction extends AEBDepositTransaction {
	/**
	 * Matches AEBCourseQuestionPrizeGainTransaction field for field, so code that tells the two
	 * apart must check the class, not the content.
	 */
	private AEBCourseQuestionPrize answerPrize;

	public AEBCourseQuestionPrize getAnswerPrize() {
		return answerPrize;
	}

	public void setAnswerPrize(AEBCourseQuestionPrize answerPrize) {
		this.answerPrize = answerPrize;
	}
	
}

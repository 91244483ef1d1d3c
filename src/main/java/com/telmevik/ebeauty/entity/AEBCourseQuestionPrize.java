/*
 * Links a question to the answer that received its prize, together with the prize amount, as a
 * JSON bean with getters and setters only. AEBCourseQuestionPrizeGainTransaction and
 * AEBCourseQuestionPrizePayTransaction both point at it.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestionPrize implements Serializable {
	private Integer                 amount;
	private Long 				   id;
	/**
	 * prizedAnswer and question are full nested objects, not ids, so a serialized prize repeats
	 * their whole content. Each stays null until the JSON or a setter supplies it.
	 */
	private AEBCourseQuestionAnswer prizedAnswer;
	private AEBCourseQuestion 	   question;
	
	public Integer getAmount() {
		return amount;
	}
	public Long getId() {
		return id;
	}
	public AEBCourseQuestionAnswer getPrizedAnswer() {
		return prizedAnswer;
	}
	public AEBCourseQuestion getQuestion() {
		return question;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setPrizedAnswer(AEBCourseQuestionAnswer prizedAnswer) {
		this.prizedAnswer = prizedAnswer;
	}
	public void setQuestion(AEBCourseQuestion question) {
		this.question = question;
	}
		
}

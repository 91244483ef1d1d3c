/*
 * Carries one answer as a JSON-mappable bean: its text, its own id and the id of the question it
 * belongs to. The Jackson annotation makes reading skip any property the class does not declare.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddAnswerItem implements Serializable {

	private String answerContent;

	/**
	 * Boxed Long, so an id that is never set stays null rather than 0.
	 */
	private Long id ;

	private Long questionId ;

	public String getAnswerContent() {
		return answerContent;
	}

	public Long getId() {
		return id;
	}

	public Long getQuestionId() {
		return questionId;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}
}

/*
 * Adds a paperAnswerId to the exam commit it extends; unknown JSON keys are skipped on read.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBDailyExamCommit extends AEBExamCommit {
	/**
	 * Boxed, so it stays null until it is set.
	 */
	private Long paperAnswerId;

	public Long getPaperAnswerId() {
		return paperAnswerId;
	}

	public void setPaperAnswerId(Long paperAnswerId) {
		this.paperAnswerId = paperAnswerId;
	}
	
	
}

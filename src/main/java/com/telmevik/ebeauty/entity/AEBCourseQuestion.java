/*
 * Holds one question asked on a course as a JSON bean: its text, posting time, the asking member,
 * attached picture URLs, counters and prize details, with no logic beyond getters and setters.
 * Unknown JSON keys are skipped on read and null fields are left out on write. Every field starts
 * null, so a missing key stays null rather than becoming false or zero.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestion implements Serializable {
	private Integer cnt4Answers;
	private Integer cnt4Feedbacks;
	private Integer cnt4UpdateAnswers;
	private String content;
	private String dateTime;
	private AEBMember ebMember;
	private Boolean hasAcceptAnswer;
	private Long id;
	/**
	 * isFeedback and isPrize are boxed Booleans with no default, unlike the flags on
	 * AEBCourseProduct. Writing if (getIsPrize()) therefore throws NullPointerException when the
	 * key was absent.
	 */
	private Boolean isFeedback;
	private Boolean isPrize;
	/**
	 * Stored and returned by reference, so edits made through the getter change this question.
	 */
	private List<String> picUrls;
	/**
	 * A whole number like the amount on AEBCourseQuestionPrize. This class does not check that it
	 * agrees with isPrize.
	 */
	private Integer prizeAmount;
	
	public Integer getCnt4Answers() {
		return cnt4Answers;
	}
	public Integer getCnt4Feedbacks() {
		return cnt4Feedbacks;
	}
	public Integer getCnt4UpdateAnswers() {
		return cnt4UpdateAnswers;
	}
	public String getContent() {
		return content;
	}
	public String getDateTime() {
		return dateTime;
	}
	public AEBMember getEbMember() {
		return ebMember;
	}
	public Boolean getHasAcceptAnswer() {
		return hasAcceptAnswer;
	}
	public Long getId() {
		return id;
	}
	public Boolean getIsFeedback() {
		return isFeedback;
	}
	public Boolean getIsPrize() {
		return isPrize;
	}
	public List<String> getPicUrls() {
		return picUrls;
	}
	public Integer getPrizeAmount() {
		return prizeAmount;
	}
	public void setCnt4Answers(Integer cnt4Answers) {
		this.cnt4Answers = cnt4Answers;
	}
	public void setCnt4Feedbacks(Integer cnt4Feedbacks) {
		this.cnt4Feedbacks = cnt4Feedbacks;
	}
	public void setCnt4UpdateAnswers(Integer cnt4UpdateAnswers) {
		this.cnt4UpdateAnswers = cnt4UpdateAnswers;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setEbMember(AEBMember ebMember) {
		this.ebMember = ebMember;
	}
	public void setHasAcceptAnswer(Boolean hasAcceptAnswer) {
		this.hasAcceptAnswer = hasAcceptAnswer;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsFeedback(Boolean isFeedback) {
		this.isFeedback = isFeedback;
	}
	public void setIsPrize(Boolean isPrize) {
		this.isPrize = isPrize;
	}
	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}
	public void setPrizeAmount(Integer prizeAmount) {
		this.prizeAmount = prizeAmount;
	}
	
}

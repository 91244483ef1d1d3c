/*
 * Holds one answer to a course question as a JSON bean: its text, time, author member, feedback
 * counter, and whether it was accepted or came from the teacher. It carries no link back to its
 * question; AEBCourseQuestionPrize is what pairs an answer with a question. Unknown keys are
 * skipped on read and null fields are dropped on write.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestionAnswer implements Serializable {
	private Integer cnt4Feedbacks;
	private String  content;
	private String  dateTime;
	private AEBMember ebMember;
	private Long id;
	private Boolean isAccept;
	private Boolean isTeacherAns;
	/**
	 * An Integer rather than a Boolean. It stays null when the JSON omits it, so check it before
	 * unboxing.
	 */
	private Integer myFeedback;
	
	public Integer getCnt4Feedbacks() {
		return cnt4Feedbacks;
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
	public Long getId() {
		return id;
	}
	public Boolean getIsAccept() {
		return isAccept;
	}
	public Boolean getIsTeacherAns() {
		return isTeacherAns;
	}
	public Integer getMyFeedback() {
		return myFeedback;
	}
	public void setCnt4Feedbacks(Integer cnt4Feedbacks) {
		this.cnt4Feedbacks = cnt4Feedbacks;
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
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsAccept(Boolean isAccept) {
		this.isAccept = isAccept;
	}
	public void setIsTeacherAns(Boolean isTeacherAns) {
		this.isTeacherAns = isTeacherAns;
	}
	public void setMyFeedback(Integer myFeedback) {
		this.myFeedback = myFeedback;
	}
	
}

/*
 * Holds one feedback entry on an answer as a JSON bean: the member who gave it, its id and an
 * Integer type, with getters and setters only.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseQuestionAnswerFeedback implements Serializable {
	private AEBMember ebMember;
	private Long id;
	/**
	 * A plain Integer code with no constants or checks here, so any value the JSON carries is
	 * accepted. It is null when omitted.
	 */
	private Integer type;
	public AEBMember getEbMember() {
		return ebMember;
	}
	public Long getId() {
		return id;
	}
	public Integer getType() {
		return type;
	}
	public void setEbMember(AEBMember ebMember) {
		this.ebMember = ebMember;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	
}

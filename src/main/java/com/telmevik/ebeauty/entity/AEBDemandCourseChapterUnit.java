/*
 * Holds one unit inside a course chapter as a JSON bean: id, title, picture, resource length and
 * type, and flags for whether it is finished, free or locked.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDemandCourseChapterUnit implements Serializable {
	private Long id;
	/**
	 * isFinished and isFree default to false, so an omitted key reads as false. isLock has no
	 * default and stays null, so it needs a null check before unboxing.
	 */
	private Boolean isFinished = false;
	private Boolean isFree = false;
	private Boolean isLock;
	private String  picUrl;
	/**
	 * Kept as a String and stored without parsing, so no numeric length is available from this
	 * class.
	 */
	private String  resourceLength;
	private Integer resourceType;
	private String  title;
	
	public Long getId() {
		return id;
	}
	public Boolean getIsFinished() {
		return isFinished;
	}
	public Boolean getIsFree() {
		return isFree;
	}
	public Boolean getIsLock() {
		return isLock;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getResourceLength() {
		return resourceLength;
	}
	public Integer getResourceType() {
		return resourceType;
	}
	public String getTitle() {
		return title;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsFinished(Boolean isFinished) {
		this.isFinished = isFinished;
	}
	public void setIsFree(Boolean isFree) {
		this.isFree = isFree;
	}
	public void setIsLock(Boolean isLock) {
		this.isLock = isLock;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setResourceLength(String resourceLength) {
		this.resourceLength = resourceLength;
	}
	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}

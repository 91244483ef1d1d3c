/*
 * Plan entry with a code, name, topic, owning institution id and name, and lists of groups and
 * posts. Unknown JSON properties are ignored, and because there is no NON_NULL rule, null fields
 * are written out. It does not implement Serializable.
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Course Plan POJO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBCoursePlanItem {

    private String code;
    private String description;
    /**
     * Stored and returned by reference, and null rather than empty when absent.
     */
    private List<AEBInsGroup> groups;
    private Long id;
    /**
     * insId and insName arrive as separate fields, and nothing here keeps them consistent.
     */
    private Long insId;
    private String insName;
    private String name;
    private String picUrl;
    private List<AEBInsPost> posts;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String publishDate;
    private String topic;
	public String getCode() {
		return code;
	}
	public String getDescription() {
		return description;
	}
	public List<AEBInsGroup> getGroups() {
		return groups;
	}
	public Long getId() {
		return id;
	}
	public Long getInsId() {
		return insId;
	}
	public String getInsName() {
		return insName;
	}
	public String getName() {
		return name;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public List<AEBInsPost> getPosts() {
		return posts;
	}
	public String getPublishDate() {
		return publishDate;
	}
	public String getTopic() {
		return topic;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setGroups(List<AEBInsGroup> groups) {
		this.groups = groups;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setInsId(Long insId) {
		this.insId = insId;
	}
	public void setInsName(String insName) {
		this.insName = insName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	/**
	 * Stores the given list reference, so later edits to it show through getPosts.
	 */
	public void setPosts(List<AEBInsPost> posts) {
		this.posts = posts;
	}
	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
    
}

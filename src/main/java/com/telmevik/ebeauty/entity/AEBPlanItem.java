/*
 * Describes one plan item as a serializable JSON bean, with its groups and posts held as nested
 * lists of their own entity types. Its institution is given by id, logo and name. Unknown JSON
 * properties are ignored, and nulls are written as they are because no inclusion rule is set.
 * Dates stay strings, and progress is the only field with a default.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBPlanItem implements Serializable  {

    /**
     * Fixed so that Java serialization does not compute a new id when the class changes, since a
     * new id would reject instances serialized earlier.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private String code;
    private String deadline;
    private String description;
    private List<AEBInsGroup> groups;
    private Long id;
    private Long insId;
    private String insLogo;
    private String insName;
    private String name;
    private String picUrl;
    private List<AEBInsPost> posts;
    /**
     * Starts at 0.0, so an item read without progress reports 0.0 rather than null. A JSON null
     * still replaces it through setProgress.
     */
    private Double progress = 0d;
    private String publishDate;
    private String topic;

    /**
     * Static, so Jackson does not treat it as a property and no serialVersionUID key appears in
     * the JSON.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCode() {
        return code;
    }

    public String getDeadline() {
        return deadline;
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

    public String getInsLogo() {
        return insLogo;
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

    public Double getProgress() {
        return progress;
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

    public void setDeadline(String deadline) {
        this.deadline = deadline;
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

    public void setInsLogo(String insLogo) {
        this.insLogo = insLogo;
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

    public void setPosts(List<AEBInsPost> posts) {
        this.posts = posts;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}

/*
 * Holds one course as a plain bean that Jackson fills from JSON and writes back through its
 * getters and setters, with no logic beyond storing fields. A course nests its chapters, and each
 * chapter nests its units. It also holds a teacher member and a list of trial page URLs, so one
 * JSON object fills the whole tree. Getters return the stored references themselves, so editing a
 * returned list or nested object edits this course too. AEBDemandCourseProduct reuses every field
 * unchanged.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Unknown keys in incoming JSON are skipped instead of failing the read, so extra fields sent by
 * the server do no harm. On output, every null field is left out, so an unset String, boxed number
 * or list never appears as a null key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseProduct implements Serializable {
	private String address;
	private String category;
	private Double challenge;
	/**
	 * Null, not empty, when the JSON has no chapters key, so callers must check it before
	 * iterating over the chapters and their units.
	 */
	private List<AEBDemandCourseChapter> chapters;
	private Integer cnt4Answers;
	private Integer cnt4Questions;
	private Integer cnt4Units;
	private Integer cnt4UpdateQuestions;
	private String courseId;
	/**
	 * courseTime, endTime, publishDate and startTime are raw strings, stored with no parsing or
	 * format check, so whatever text the JSON sends is kept as it is.
	 */
	private String courseTime;
	private String description;
	/**
	 * A primitive int, so it can never be null. It reads 0 when the JSON omits it and, unlike the
	 * boxed fields, it is written on every output even under the non-null rule.
	 */
	private int doctor;
	private String endTime;
	private Double evaluate;
	private String guideUrl;
	/**
	 * These three flags start at false, so a payload that omits them reads as false rather than
	 * null. A setter call with null still stores null, and the key is then dropped on output.
	 */
	private Boolean hasBought = false;
	private Boolean hasExam = false;
	private Boolean hasReplay = false;
	private String hostPattern;
	private Long id;
	private String name;
	private String picUrl;
	/**
	 * preUnitId, preWatchPageIndex and preWatchPoint have no initial value, so each is null until
	 * it is supplied. Unboxing one to long, int or double without a null check throws
	 * NullPointerException.
	 */
	private Long preUnitId;
	private Integer preWatchPageIndex;
	private Double preWatchPoint;
	/**
	 * A Double, so prices carry binary floating-point rounding: for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Null means no price was sent, not zero.
	 */
	private Double price;
	private String publishDate;
	private String startTime;
	private Integer state;
	private AEBMember teacher;
	/**
	 * Stored and returned by reference, and null when the key is absent.
	 */
	private List<String> trialPageUrls;
	private Integer trialResourceType;
	private Integer type;
	private String url;
	private String vid;
	
	public String getAddress() {
		return address;
	}
	public String getCategory() {
		return category;
	}
	public Double getChallenge() {
		return challenge;
	}
	public List<AEBDemandCourseChapter> getChapters() {
		return chapters;
	}
	public Integer getCnt4Answers() {
		return cnt4Answers;
	}
	public Integer getCnt4Questions() {
		return cnt4Questions;
	}
	public Integer getCnt4Units() {
		return cnt4Units;
	}
	public Integer getCnt4UpdateQuestions() {
		return cnt4UpdateQuestions;
	}
	public String getCourseId() {
		return courseId;
	}
	public String getCourseTime() {
		return courseTime;
	}
	public String getDescription() {
		return description;
	}
	public int getDoctor() {
		return doctor;
	}
	public String getEndTime() {
		return endTime;
	}
	public Double getEvaluate() {
		return evaluate;
	}
	public String getGuideUrl() {
		return guideUrl;
	}
	public Boolean getHasBought() {
		return hasBought;
	}
	public Boolean getHasExam() {
		return hasExam;
	}
	public Boolean getHasReplay() {
		return hasReplay;
	}
	public String getHostPattern() {
		return hostPattern;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public Long getPreUnitId() {
		return preUnitId;
	}
	public Integer getPreWatchPageIndex() {
		return preWatchPageIndex;
	}
	public Double getPreWatchPoint() {
		return preWatchPoint;
	}
	public Double getPrice() {
		return price;
	}
	public String getPublishDate() {
		return publishDate;
	}
	public String getStartTime() {
		return startTime;
	}
	public Integer getState() {
		return state;
	}
	public AEBMember getTeacher() {
		return teacher;
	}
	public List<String> getTrialPageUrls() {
		return trialPageUrls;
	}
	public Integer getTrialResourceType() {
		return trialResourceType;
	}
	public Integer getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public String getVid() {
		return vid;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setChallenge(Double challenge) {
		this.challenge = challenge;
	}
	public void setChapters(List<AEBDemandCourseChapter> chapters) {
		this.chapters = chapters;
	}
	public void setCnt4Answers(Integer cnt4Answers) {
		this.cnt4Answers = cnt4Answers;
	}
	public void setCnt4Questions(Integer cnt4Questions) {
		this.cnt4Questions = cnt4Questions;
	}
	public void setCnt4Units(Integer cnt4Units) {
		this.cnt4Units = cnt4Units;
	}
	public void setCnt4UpdateQuestions(Integer cnt4UpdateQuestions) {
		this.cnt4UpdateQuestions = cnt4UpdateQuestions;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDoctor(int doctor) {
		this.doctor = doctor;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setEvaluate(Double evaluate) {
		this.evaluate = evaluate;
	}
	public void setGuideUrl(String guideUrl) {
		this.guideUrl = guideUrl;
	}
	public void setHasBought(Boolean hasBought) {
		this.hasBought = hasBought;
	}
	public void setHasExam(Boolean hasExam) {
		this.hasExam = hasExam;
	}
	public void setHasReplay(Boolean hasReplay) {
		this.hasReplay = hasReplay;
	}
	public void setHostPattern(String hostPattern) {
		this.hostPattern = hostPattern;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setPreUnitId(Long preUnitId) {
		this.preUnitId = preUnitId;
	}
	public void setPreWatchPageIndex(Integer preWatchPageIndex) {
		this.preWatchPageIndex = preWatchPageIndex;
	}
	public void setPreWatchPoint(Double preWatchPoint) {
		this.preWatchPoint = preWatchPoint;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setTeacher(AEBMember teacher) {
		this.teacher = teacher;
	}
	public void setTrialPageUrls(List<String> trialPageUrls) {
		this.trialPageUrls = trialPageUrls;
	}
	public void setTrialResourceType(Integer trialResourceType) {
		this.trialResourceType = trialResourceType;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}	
}

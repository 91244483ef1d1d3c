/*
 * Holds a course product's data for Jackson 1.x binding and Java serialization, with a plain
 * getter and setter for each field. Jackson derives JSON property names from the accessor names,
 * so getCnt4Answers maps to cnt4Answers. When reading, unknown properties are ignored; when
 * writing, null fields are left out. Boxed fields therefore drop out of the output while unset,
 * whereas the primitive doctor and the three flags preset to false are written unless changed.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * ignoreUnknown keeps deserialization from failing on extra server fields. Java serialization
 * derives its stream version id from this class's shape, so adding or removing fields breaks
 * reading instances serialized earlier.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = Inclusion.NON_NULL)
public class AEBBrandCourseProduct implements Serializable {

    private String address;
    private String category;
    /**
     * Boxed numeric fields stay null when the JSON lacks them, and unboxing such a null throws, so
     * callers check first.
     */
    private Double challenge;
    /**
     * Java serialization of this object also writes this list, so the chapter type must be
     * serializable whenever the list is non-null.
     */
    private List<AEBDemandCourseChapter> chapters;

    private Integer cnt4Answers;
    private Integer cnt4Questions;
    private Integer cnt4Units;
    private Integer cnt4UpdateQuestions;
    private String courseId;
    private String courseTime;
    private String description;
    /**
     * Primitive int, so it reads 0 when absent and, never being null, is always written under the
     * NON_NULL rule.
     */
    private int doctor;

    private String endTime;
    private Double evaluate;
    private String guideUrl;
    /**
     * Preset to false so a fresh or partly filled object reports false and includes it in output.
     */
    private Boolean hasBought = false;
    private Boolean hasExam = false;

    private Boolean hasReplay = false;
    private String hostPattern;

    /**
     * Boxed Long, so an object built without an id holds null rather than 0.
     */
    private Long id;
    private String name;
    private String picUrl;
    private Long preUnitId;

    private Integer preWatchPageIndex;
    private Double preWatchPoint;
    private Double price;

    private String publishDate;

    private String startTime;
    private Integer state;
    /**
     * Serialized along with this object, so the member type must be serializable when set.
     */
    private AEBMember teacher;

    /**
     * Kept as text entries; nothing here checks or parses them.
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

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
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

    /**
     * Jackson reads getHasBought as the property hasBought; a Boolean getter needs the get prefix,
     * because the is prefix is recognized only for primitive boolean.
     */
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

    /**
     * Stores the given list reference, so later edits to that list show through getChapters.
     */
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

    /**
     * Takes a primitive, so null cannot be set here.
     */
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

    /**
     * Passing null replaces the false default and makes the field drop out of JSON output.
     */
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

    /**
     * Stored as given; no range or currency handling happens here.
     */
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

    /**
     * Renaming an accessor renames the JSON property it binds, so this setter must keep matching
     * the key url.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

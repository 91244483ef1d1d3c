/*
 * Describes one course or exam task as a serializable JSON bean that ignores unknown properties
 * and omits nulls. The type field holds an Integer code, and the three constants here give the
 * codes 0, 1 and 2. The counts of questions and answers, the price, the progress and the paid and
 * lock flags are stored as received; no method computes or checks them.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBTaskCourseEntity implements Serializable{
    /**
     * These are Integer objects, so comparing them with type needs equals rather than ==. A null
     * type matches none of them.
     */
    public static final Integer COURSE_TYPE = 0;
    public static final Integer ONLINE_EXAM_TYPE = 1;
    public static final Integer OFFLINE_EXAM_TYPE = 2;
    private Integer cnt4Answers;
    private Integer cnt4Questions;
    private String courseName;
    private String courseOwner;
    /**
     * A primitive long, like id below. Both read as 0 when absent and are always serialized, while
     * the wrapper fields are dropped when null.
     */
    private long courseProductId;
    private Double courseProductPrice;
    private String guideUrl;
    private Boolean hasExam;
    private long id;
    /**
     * Starts as FALSE, so an entity read without isLock still serializes it as false. isPaied has
     * no default, so it stays null and is omitted.
     */
    private Boolean isLock=Boolean.FALSE;
    /**
     * Spelled isPaied, so that is the JSON key read and written through getIsPaied and setIsPaied.
     */
    private Boolean isPaied;
    private String picUrl;
    /**
     * A Double wrapper with no default, unlike AEBPlanItem's progress, which starts at 0.0.
     */
    private Double progress;
    private String teacher;
    private Integer type;

    public Integer getCnt4Answers() {
        return cnt4Answers;
    }

    public Integer getCnt4Questions() {
        return cnt4Questions;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseOwner() {
        return courseOwner;
    }

    public long getCourseProductId() {
        return courseProductId;
    }

    public Double getCourseProductPrice() {
        return courseProductPrice;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public Boolean getHasExam() {
        return hasExam;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsLock() {
        return isLock;
    }

    public Boolean getIsPaied() {
        return isPaied;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Double getProgress() {
        return progress;
    }

    public String getTeacher() {
        return teacher;
    }

    public Integer getType() {
        return type;
    }

    public void setCnt4Answers(Integer cnt4Answers) {
        this.cnt4Answers = cnt4Answers;
    }

    public void setCnt4Questions(Integer cnt4Questions) {
        this.cnt4Questions = cnt4Questions;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseOwner(String courseOwner) {
        this.courseOwner = courseOwner;
    }

    public void setCourseProductId(long courseProductId) {
        this.courseProductId = courseProductId;
    }

    public void setCourseProductPrice(Double courseProductPrice) {
        this.courseProductPrice = courseProductPrice;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public void setHasExam(Boolean hasExam) {
        this.hasExam = hasExam;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    public void setIsPaied(Boolean isPaied) {
        this.isPaied = isPaied;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

/*
 * Deprecated JSON bean for a course entry holding ids, name, owner, product id and price, lock and
 * paid flags, a picture URL and a type code. Unknown JSON keys are ignored.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class SDTaskCourseItem {
    //"courseName":课程名字
    //"courseOwner":课程所属老师
    private Integer courseId;
    private String courseName;
    private String courseOwner;
    //"courseProductId":对用课程产品的id
    private Integer courseProductId;
    //"courseProductPrice":对应课程产品的价格
    private Integer courseProductPrice;
    //"isLock":true不能学，false可以学
    private boolean isLock;
    //"isPaid":true已经购买 false未购买
    private boolean isPaid;
    /**
     * Stored as a raw string; nothing here checks its format.
     */
    private String picUrl;
    /**
     * Boxed Integer code whose meaning is not defined in this class; it is null when absent.
     */
    private Integer type;

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseOwner() {
        return courseOwner;
    }

    public Integer getCourseProductId() {
        return courseProductId;
    }

    public Integer getCourseProductPrice() {
        return courseProductPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Primitive boolean, so a missing key reads as false, meaning unlocked. The getter is isLock
     * while the setter is setIsLock, so by bean naming Jackson reads the JSON key isLock through
     * the setter but would write the property as lock.
     */
    public boolean isLock() {
        return isLock;
    }

    /**
     * Same naming split as the lock flag: JSON key isPaid is read through setIsPaid, while this
     * getter exposes a property named paid. A missing key reads as false.
     */
    public boolean isPaid() {
        return isPaid;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseOwner(String courseOwner) {
        this.courseOwner = courseOwner;
    }

    public void setCourseProductId(Integer courseProductId) {
        this.courseProductId = courseProductId;
    }

    public void setCourseProductPrice(Integer courseProductPrice) {
        this.courseProductPrice = courseProductPrice;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

/*
 * Carries one member's profile as a plain bean that Jackson fills from JSON and writes back to
 * JSON through its getters and setters. Unknown incoming properties are skipped instead of failing
 * the read, and null fields are left out of the output. The nested account, membership and
 * subscription objects are held by reference, so the member's JSON nests their own JSON under
 * those keys. No method checks or derives a value; each accessor reads or writes exactly one
 * field.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBMember implements Serializable {
    /**
     * Nested account data that stays null until set, and while it is null the whole account key is
     * missing from the serialized member.
     */
    private AEBMemberAccount account;
    private Long categoryId;
    private String categoryName;
    private String description;
    /**
     * A primitive int, so it reads 0 when the JSON lacks it. Unlike the wrapper fields it is
     * always written out, because NON_NULL never applies to a primitive.
     */
    private int doctor;
    private Integer gender;
    private Boolean hasTeachingCourses;
    private Long id;
    private Boolean isActivated;
    /**
     * Starts as FALSE, so a member built without a guest flag still serializes isGuest as false;
     * only an explicit setIsGuest(null) drops the key.
     */
    private Boolean isGuest=Boolean.FALSE;
    private AEBMemberShip memberShip;
    private String name;
    private String organization;
    private Long organizationId;
    private String phone;
    private String picUrl;
    /**
     * Kept as the raw string taken from the JSON; nothing here parses it or checks its format.
     */
    private String regDate;
    private Long regionId;
    private String regionName;
    private AEBKBSubscription subscription;

    /**
     * Stored and serialized like any other string field; under NON_NULL it is omitted while null.
     */
    private String token;

    public AEBMemberAccount getAccount() {
        return account;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public int getDoctor() {
        return doctor;
    }

    public Integer getGender() {
        return gender;
    }

    public Boolean getHasTeachingCourses() {
        return hasTeachingCourses;
    }

    public Long getId() {
        return id;
    }

    /**
     * Because the getter keeps the is in its name, the JSON property is isActivated, and renaming
     * this getter would change that key.
     */
    public Boolean getIsActivated() {
        return isActivated;
    }

    public Boolean getIsGuest() {
        return isGuest;
    }

    public AEBMemberShip getMemberShip() {
        return memberShip;
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRegDate() {
        return regDate;
    }

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public AEBKBSubscription getSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(AEBMemberAccount account) {
        this.account = account;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctor(int doctor) {
        this.doctor = doctor;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHasTeachingCourses(Boolean hasTeachingCourses) {
        this.hasTeachingCourses = hasTeachingCourses;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsGuest(Boolean isGuest) {
        this.isGuest = isGuest;
    }

    public void setMemberShip(AEBMemberShip memberShip) {
        this.memberShip = memberShip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSubscription(AEBKBSubscription subscription) {
        this.subscription = subscription;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

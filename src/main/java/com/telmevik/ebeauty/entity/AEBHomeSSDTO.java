package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * @Description: 首页精品推荐__DTO
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBHomeSSDTO
{
    /**
     * Both lists start null and are written as null when unset, so callers need a null check
     * before iterating.
     */
    private List<AEBCourseCollection> courseCollections;

    private List<AEBMember> starTeachers;

    /**
	 * @return the courseCollections
	 */
    public List<AEBCourseCollection> getCourseCollections()
    {
        return this.courseCollections;
    }

    /**
	 * @return the starTeachers
	 */
    public List<AEBMember> getStarTeachers()
    {
        return this.starTeachers;
    }

    /**
	 * @param courseCollections the courseCollections to set
	 */
    public void setCourseCollections(List<AEBCourseCollection> courseCollections)
    {
        this.courseCollections = courseCollections;
    }

    /**
	 * @param starTeachers the starTeachers to set
	 */
    public void setStarTeachers(List<AEBMember> starTeachers)
    {
        this.starTeachers = starTeachers;
    }

}

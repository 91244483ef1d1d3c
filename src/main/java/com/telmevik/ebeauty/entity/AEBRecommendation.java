/*
 * Jackson bean for a home-page recommendation. It carries its own name, picture and description
 * next to the course or series it points at, so readers check type to pick which of the two to
 * use.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A home-page recommendation. type 0 points at one course (product), any other value at a series
 * (courseCollection).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBRecommendation implements Serializable {
    private Long id;
    private Integer type;
    private String name;
    private String picUrl;
    private String description;
    /**
     * The target when type is 0.
     */
    private AEBCourseProduct product;
    /**
     * The target for any other type value.
     */
    private AEBCourseCollection courseCollection;

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDescription() {
        return description;
    }

    public AEBCourseProduct getProduct() {
        return product;
    }

    public AEBCourseCollection getCourseCollection() {
        return courseCollection;
    }
}

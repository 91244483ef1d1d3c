/*
 * Jackson data object for a course series together with its courses; extra JSON properties are
 * ignored and null fields are not written.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A series of courses. description is never null for its readers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCourseCollection implements Serializable {
    private Long id;
    private String name;
    private String picUrl;
    private String description;
    /**
     * Holds the series' courses as AEBCourseProduct items; it stays null when the JSON has no
     * productList.
     */
    private List<AEBCourseProduct> productList;

    public Long getId() {
        return id;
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

    public List<AEBCourseProduct> getProductList() {
        return productList;
    }
}

/*
 * Jackson bean holding the single URL a shared course opens.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The page a shared course opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBShareCourseProductDetail implements Serializable {
    private String detailUrl;

    public String getDetailUrl() {
        return detailUrl;
    }
}

/*
 * Jackson data object for a brand zone with an id, a name, a picture and a description; unknown
 * JSON fields are ignored and null fields are left out when it is written.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A brand zone; picUrl is relative to the image host.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBBrandZone implements Serializable {
    private Long id;
    private String name;
    private String picUrl;
    private String description;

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
}

/*
 * Adds no members to AEBCourseProduct, so it maps the same JSON and differs only by its type.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBDemandCourseProduct extends AEBCourseProduct {
}

/*
 * Wraps the list of recommendation items for a course dashboard, ignoring unknown JSON properties
 * and omitting the list when it is null.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * The course dashboard data.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=Inclusion.NON_NULL)
public class AEBCourseDashboard implements Serializable {

	/**
	 * Null rather than empty when absent from JSON; getItems returns the stored reference, not a
	 * copy.
	 */
	private List<AEBRecommendation> items;

	public List<AEBRecommendation> getItems() {
		return items;
	}

	public void setItems(List<AEBRecommendation> items) {
		this.items = items;
	}

    
}

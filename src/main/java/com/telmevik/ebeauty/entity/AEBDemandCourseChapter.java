/*
 * Holds one chapter of a course as a JSON bean: an id, a title and its list of units.
 * AEBCourseProduct nests these chapters in its chapters list.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDemandCourseChapter implements Serializable {
	private Long id;
	private String title;
	/**
	 * Null, not empty, when the JSON omits it, and the getter returns it by reference, so edits
	 * through it change this chapter.
	 */
	private List<AEBDemandCourseChapterUnit> units;
	public Long getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public List<AEBDemandCourseChapterUnit> getUnits() {
		return units;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUnits(List<AEBDemandCourseChapterUnit> units) {
		this.units = units;
	}
	
}

/*
 * Links a plan item to a task id and records whether the task was accepted; unknown JSON
 * properties are ignored.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Plan Task POJO.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class AEBCoursePlanTaskItem {

	/**
	 * Primitive, so it defaults to false and is never null; Jackson maps isHasAccept and
	 * setHasAccept to the property hasAccept.
	 */
	private boolean hasAccept;

	private AEBCoursePlanItem planItem;

	/**
	 * Boxed Integer, so it is null when absent, unlike the primitive flag.
	 */
	private Integer taskId;

	public AEBCoursePlanItem getPlanItem() {
		return planItem;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public boolean isHasAccept() {
		return hasAccept;
	}

	public void setHasAccept(boolean hasAccept) {
		this.hasAccept = hasAccept;
	}

	public void setPlanItem(AEBCoursePlanItem planItem) {
		this.planItem = planItem;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}
	
	
}

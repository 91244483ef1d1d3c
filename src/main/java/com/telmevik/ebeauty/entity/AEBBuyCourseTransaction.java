/*
 * Course purchase transaction that extends AEBDepositTransaction with the purchased course
 * product, ignoring unknown JSON properties on read and omitting null fields on write.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * Entity class for buying course product transaction;
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = Inclusion.NON_NULL)
public class AEBBuyCourseTransaction extends AEBDepositTransaction{

	/**
	 * Null until set, and while null it is left out of serialized JSON.
	 */
	private AEBCourseProduct courseProduct;

	public AEBCourseProduct getCourseProduct() {
		return courseProduct;
	}

	public void setCourseProduct(AEBCourseProduct courseProduct) {
		this.courseProduct = courseProduct;
	}
}

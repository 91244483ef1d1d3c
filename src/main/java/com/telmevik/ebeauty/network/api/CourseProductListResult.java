/*
 * Names a Result whose payload is a list of AEBCourseProduct entries, marked Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class CourseProductListResult extends Result<List<AEBCourseProduct>> implements Serializable
{
}

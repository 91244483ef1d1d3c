/*
 * Names a Result whose payload is a single AEBCourseProduct.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.Result;

public class CourseProductResult extends Result<AEBCourseProduct>
{
}

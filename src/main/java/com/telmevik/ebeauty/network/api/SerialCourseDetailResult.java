/*
 * Result carrying one AEBRecommendation, returned by CourseCatalogApi.getSerialCourseDetail.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBRecommendation;
import com.telmevik.ebeauty.entity.Result;

public class SerialCourseDetailResult extends Result<AEBRecommendation> {
}

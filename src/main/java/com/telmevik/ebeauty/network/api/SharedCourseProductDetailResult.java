/*
 * Result carrying one AEBShareCourseProductDetail, returned by
 * CourseCatalogApi.getSharedCourseProductDetail.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBShareCourseProductDetail;
import com.telmevik.ebeauty.entity.Result;

public class SharedCourseProductDetailResult extends Result<AEBShareCourseProductDetail> {
}

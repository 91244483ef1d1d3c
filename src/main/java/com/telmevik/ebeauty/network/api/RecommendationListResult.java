/*
 * Result wrapping a list of AEBRecommendation, returned by CourseCatalogApi.getCourseDashboard.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBRecommendation;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class RecommendationListResult extends Result<List<AEBRecommendation>> implements Serializable {
}

/*
 * Names a Result whose payload is a list of AEBCourseCollection entries.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseCollection;
import com.telmevik.ebeauty.entity.Result;

import java.util.List;

public class CourseCollectionListResult extends Result<List<AEBCourseCollection>>
{
}

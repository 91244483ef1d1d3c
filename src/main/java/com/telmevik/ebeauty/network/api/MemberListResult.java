/*
 * Result carrying a list of AEBMember, returned by CourseCatalogApi.getStarTeachers.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.entity.Result;

import java.util.List;

public class MemberListResult extends Result<List<AEBMember>> {
}

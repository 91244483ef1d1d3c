/*
 * Result wrapping a MemberShipPriceItem list, returned by
 * CourseCatalogApi.getMemberShipItemDoctor.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.MemberShipPriceItem;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class MemberShipDoctorPriceListResult extends Result<List<MemberShipPriceItem>> implements Serializable {
}

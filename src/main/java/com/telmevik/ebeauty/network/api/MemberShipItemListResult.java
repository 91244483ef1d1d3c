/*
 * Final Result wrapping a MemberShipPriceItem list, returned by
 * CourseCatalogApi.getMemberShipItem.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.MemberShipPriceItem;

import java.io.Serializable;
import java.util.List;

public final class MemberShipItemListResult extends com.telmevik.ebeauty.entity.Result<List<MemberShipPriceItem>> implements Serializable {
}

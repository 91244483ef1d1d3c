package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMemberShipItem;

import java.io.Serializable;
import java.util.List;

public final class MemberShipItemListResult extends com.telmevik.ebeauty.entity.Result<List<AEBMemberShipItem>> implements Serializable {
}

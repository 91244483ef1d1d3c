/*
 * Names a Result whose payload is a list of AEBBrandZone entries.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBBrandZone;
import com.telmevik.ebeauty.entity.Result;

import java.util.List;

public class BrandZoneListResult extends Result<List<AEBBrandZone>>
{
}

/*
 * Result carrying one AEBCharge, returned by EbeautyApi's membership and cash charge calls.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCharge;
import com.telmevik.ebeauty.entity.Result;

public class  ChargeResult extends Result<AEBCharge> {
}

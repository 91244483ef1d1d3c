/*
 * Result carrying one AEBUnitSession, returned by EbeautyApi.startUnitSession.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBUnitSession;
import com.telmevik.ebeauty.entity.Result;

public class UnitSessionResult extends Result<AEBUnitSession> {
}

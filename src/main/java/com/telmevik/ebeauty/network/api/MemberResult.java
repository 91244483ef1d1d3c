/*
 * Result carrying one AEBMember, returned by login, registration and profile calls.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.entity.Result;

public class MemberResult extends Result<AEBMember> {
}

/*
 * Result carrying one AEBMemberAccount, returned by the course purchase calls.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.entity.Result;

public class MemberAccountResult extends Result<AEBMemberAccount>{
}

/*
 * Names a Result whose payload is a single AEBMemberAccount, marked Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;

public class MemberAccountResult2 extends Result<AEBMemberAccount> implements Serializable
{
}

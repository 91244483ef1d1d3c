/*
 * Names a Result whose payload is a list of AEBDepositTransaction entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBDepositTransaction;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class DepositTransactionListResult extends Result<List<AEBDepositTransaction>> implements Serializable
{
}

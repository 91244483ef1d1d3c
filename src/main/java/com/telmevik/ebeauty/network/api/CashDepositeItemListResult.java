/*
 * Names a Result whose payload is a list of AEBCashDepositeItem entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCashDepositeItem;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class CashDepositeItemListResult extends Result<List<AEBCashDepositeItem>> implements Serializable
{
}

package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBDealMessageResult;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;

/**
 * 处理信息结果
 */
public class DealMessageResult extends Result<AEBDealMessageResult> implements Serializable {
}

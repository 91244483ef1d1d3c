package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBMessages;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 获得信息列表的结果
 */
public class MessageListResult extends Result<List<AEBMessages>> implements Serializable {
}

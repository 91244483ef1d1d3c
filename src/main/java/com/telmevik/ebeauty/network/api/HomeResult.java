package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBHomeSSDTO;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;

/**
 * 首页获取信息的结果
 */
public class HomeResult extends Result<AEBHomeSSDTO> implements Serializable {
}

package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBInstitutionTask;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 机构的任务结果列表
 */
public class InstitutionTaskListResult extends Result<List<AEBInstitutionTask>> implements Serializable {
}

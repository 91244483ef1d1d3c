/*
 * Names a Result whose payload is a list of AEBTaskCourseEntity entries, and marks it
 * Serializable.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBTaskCourseEntity;
import com.telmevik.ebeauty.entity.Result;

import java.io.Serializable;
import java.util.List;

public class TaskCourseListResult extends Result<List<AEBTaskCourseEntity>> implements Serializable
{
}

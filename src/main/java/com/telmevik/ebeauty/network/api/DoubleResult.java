/*
 * Names a Result with a Double payload, the type EvaluateCourseRequest declares.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.Result;

public class DoubleResult extends Result<Double>
{
}

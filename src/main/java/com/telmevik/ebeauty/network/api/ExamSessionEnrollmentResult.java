/*
 * Names a Result whose payload is a single AEBExamSessionEnrollment.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBExamSessionEnrollment;
import com.telmevik.ebeauty.entity.Result;

public class ExamSessionEnrollmentResult extends Result<AEBExamSessionEnrollment>
{
}

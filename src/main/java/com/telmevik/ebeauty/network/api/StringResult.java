/*
 * Names a Result with a String payload, declared by several requests.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.Result;

public class StringResult extends Result<String>
{
}

/*
 * Names a Result with an Integer payload as a concrete class.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.Result;

public class IntegerResult extends Result<Integer>
{
}

/*
 * Pairs an AEBMessages value with an int success code in two public fields that are read and
 * written directly.
 */
package com.telmevik.ebeauty.entity;

public class AEBDealMessageResult {
	public AEBMessages message;
	public int success;
	
}

/*
 * Adds no members to AEBSimpleAccount and only attaches the Jackson rules that skip unknown keys
 * on read and drop null fields on write.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDepositeAccount extends AEBSimpleAccount {
	
}

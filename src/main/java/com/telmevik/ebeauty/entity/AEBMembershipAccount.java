/*
 * Reuses AEBSimpleAccount's fields unchanged and adds only the Jackson rules that ignore unknown
 * properties and omit nulls.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBMembershipAccount extends AEBSimpleAccount {
}

/*
 * Jackson data object for a coin package; extra JSON properties are ignored, null fields are not
 * written, and the boxed fields stay null when the JSON omits them.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A coin package: amount coins for money yuan, bought by its code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBCashDepositeItem implements Serializable {
    private String code;
    private Integer amount;
    private Double money;

    public String getCode() {
        return code;
    }

    public Integer getAmount() {
        return amount;
    }

    public Double getMoney() {
        return money;
    }
}

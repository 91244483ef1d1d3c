/*
 * Plain serializable holder for one membership price option; its public boxed fields stay null
 * until something assigns them.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

public class MemberShipPriceItem implements Serializable {
    public Long id;
    public String code;
    public Integer months;
    public Double price;
    public String name;
    public Integer amount;
}

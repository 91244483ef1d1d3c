package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 充值卡套餐组合
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDepositeCardBundle implements Serializable
{

    /**
     * Integer count of fen, so 1000 means 10.00 yuan; the largest value, 2147483647, is about
     * 21.47 million yuan.
     */
    private Integer amount; // –只针对储蓄卡，金额以分为单位 

    private Long bundleNumber;

    private String description;

    /**
     * Price is a Double with no unit rule here, unlike the integer fen of amount, so convert
     * before comparing or adding the two.
     */
    private Double price; // –只针对实体卡的费用，用户显示 

    /**
	 * @return the amount
	 */
    public Integer getAmount()
    {
        return this.amount;
    }

    /**
	 * @return the bundleNumber
	 */
    public Long getBundleNumber()
    {
        return this.bundleNumber;
    }

    /**
	 * @return the description
	 */
    public String getDescription()
    {
        return this.description;
    }

    /**
	 * @return the price
	 */
    public Double getPrice()
    {
        return this.price;
    }

    /**
	 * @param amount the amount to set
	 */
    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    /**
	 * @param bundleNumber the bundleNumber to set
	 */
    public void setBundleNumber(Long bundleNumber)
    {
        this.bundleNumber = bundleNumber;
    }

    /**
	 * @param description the description to set
	 */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
	 * @param price the price to set
	 */
    public void setPrice(Double price)
    {
        this.price = price;
    }

}

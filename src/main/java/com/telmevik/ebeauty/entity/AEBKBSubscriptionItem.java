package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 知识库套餐
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBKBSubscriptionItem implements Serializable
{
    /**
     * Fen, so 1800 is 18.00 yuan; a per-month figure is amount / months, e.g. 3600 / 12 = 300 fen,
     * with months of 0 or null handled first.
     */
    private Integer amount; // -金额,以分为单位

    private String code;// --苹果那边用的CODE

    private Long id; // -唯一标示ID

    /**
     * Nullable Integer; unboxing null throws.
     */
    private Integer months; // -月数

    private String name; // -套餐名称

    /**
	 * @return the amount
	 */
    public Integer getAmount()
    {
        return this.amount;
    }

    /**
	 * @return the code
	 */
    public String getCode()
    {
        return this.code;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the months
	 */
    public Integer getMonths()
    {
        return this.months;
    }

    /**
	 * @return the name
	 */
    public String getName()
    {
        return this.name;
    }

    /**
	 * @param amount the amount to set
	 */
    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    /**
	 * @param code the code to set
	 */
    public void setCode(String code)
    {
        this.code = code;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param months the months to set
	 */
    public void setMonths(Integer months)
    {
        this.months = months;
    }

    /**
	 * @param name the name to set
	 */
    public void setName(String name)
    {
        this.name = name;
    }
}

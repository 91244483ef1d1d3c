package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 知识库公司的购买
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBKBSubscription implements Serializable
{
    /**
     * Kept apart from expireDate; nothing here turns canAccess false once the date passes.
     */
    private Boolean canAccess;// 是否可以访问
    /**
     * The getter hands back this same Date instance, so a caller calling setTime on it changes
     * this object.
     */
    private Date expireDate;// 过期时间
    private Long id;// 唯一标示ID

    /**
	 * @return the canAccess
	 */
    public Boolean getCanAccess()
    {
        return this.canAccess;
    }

    /**
	 * @return the expireDate
	 */
    public Date getExpireDate()
    {
        return this.expireDate;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @param canAccess the canAccess to set
	 */
    public void setCanAccess(Boolean canAccess)
    {
        this.canAccess = canAccess;
    }

    /**
	 * @param expireDate the expireDate to set
	 */
    public void setExpireDate(Date expireDate)
    {
        this.expireDate = expireDate;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }
}

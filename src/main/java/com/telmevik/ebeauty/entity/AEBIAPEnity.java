package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * @Description: 苹果内购实体，作为请求数据上传到服务器上
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBIAPEnity implements Serializable
{
    /**
     * Carried as an opaque string; nothing here checks or decodes it.
     */
    private String iapProof;

    /**
     * With no NON_NULL rule, an unset id or msItemId is sent as null, not left out.
     */
    private Long id;

    private Long msItemId;

    /**
	 * @return the iapProof
	 */
    public String getIapProof()
    {
        return this.iapProof;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the msItemId
	 */
    public Long getMsItemId()
    {
        return this.msItemId;
    }

    /**
	 * @param iapProof the iapProof to set
	 */
    public void setIapProof(String iapProof)
    {
        this.iapProof = iapProof;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param msItemId the msItemId to set
	 */
    public void setMsItemId(Long msItemId)
    {
        this.msItemId = msItemId;
    }
}

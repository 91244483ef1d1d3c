package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 知识库分类类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBKnowledgeCategory implements Serializable
{
    /**
     * No default, so unlike the unread count it stays null when the key is absent.
     */
    private Integer cnt4KnowledgeItems; // –总的知识点数目

    /**
     * Starts at 0, so a reply without this key leaves 0, and it is still written under NON_NULL;
     * only an explicit JSON null makes it null.
     */
    private Integer cnt4UnReadItems = 0; // –未阅读的知识点目录（后台不支持应该报 0） 

    private String description;

    private String detailUrl;

    private String iconUrl;

    private Long id;

    private String name;

    /**
     * Parents form a chain through this field; a cycle would make serialization recurse until the
     * stack overflows, and a null parent is left out of JSON.
     */
    private AEBKnowledgeCategory parentCategory;

    /**
	 * @return the cnt4KnowledgeItems
	 */
    public Integer getCnt4KnowledgeItems()
    {
        return this.cnt4KnowledgeItems;
    }

    /**
	 * @return the cnt4UnReadItems
	 */
    public Integer getCnt4UnReadItems()
    {
        return this.cnt4UnReadItems;
    }

    /**
	 * @return the description
	 */
    public String getDescription()
    {
        return this.description;
    }

    /**
	 * @return the detailUrl
	 */
    public String getDetailUrl()
    {
        return this.detailUrl;
    }

    /**
	 * @return the iconUrl
	 */
    public String getIconUrl()
    {
        return this.iconUrl;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the name
	 */
    public String getName()
    {
        return this.name;
    }

    /**
	 * @return the parentCategory
	 */
    public AEBKnowledgeCategory getParentCategory()
    {
        return this.parentCategory;
    }

    /**
	 * @param cnt4KnowledgeItems the cnt4KnowledgeItems to set
	 */
    public void setCnt4KnowledgeItems(Integer cnt4KnowledgeItems)
    {
        this.cnt4KnowledgeItems = cnt4KnowledgeItems;
    }

    /**
	 * @param cnt4UnReadItems the cnt4UnReadItems to set
	 */
    public void setCnt4UnReadItems(Integer cnt4UnReadItems)
    {
        this.cnt4UnReadItems = cnt4UnReadItems;
    }

    /**
	 * @param description the description to set
	 */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
	 * @param detailUrl the detailUrl to set
	 */
    public void setDetailUrl(String detailUrl)
    {
        this.detailUrl = detailUrl;
    }

    /**
	 * @param iconUrl the iconUrl to set
	 */
    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param name the name to set
	 */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
	 * @param parentCategory the parentCategory to set
	 */
    public void setParentCategory(AEBKnowledgeCategory parentCategory)
    {
        this.parentCategory = parentCategory;
    }

}

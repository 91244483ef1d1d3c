package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 考试试题
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamQuestion implements Serializable
{
    private String bodyUrl;

    /**
     * The JSON key comes from getBranchs and setBranchs, so renaming these accessors changes the
     * key, and incoming data under the old key is then silently ignored.
     */
    private List<AEBSelectionBranch> branchs;

    /**
     * These three are raw Integers with no range or meaning enforced here; null is allowed and is
     * left out of JSON.
     */
    private Integer difficultyDegree;

    private Integer difficultyLevel;

    private Integer discrimination;

    private Long id;

    /**
     * Nullable; unboxing null in a condition throws, so test it with Boolean.TRUE.equals.
     */
    private Boolean isMultiSelection;

    private String solution;

    /**
     * Same element type as the answers in AEBExamQuestionAnswer; List.equals depends on order, so
     * compare as sets when entries may come in any order.
     */
    private List<Long> standardAnswers;

    private Integer type;

    /**
	 * @return the bodyUrl
	 */
    public String getBodyUrl()
    {
        return this.bodyUrl;
    }

    /**
	 * @return the branchs
	 */
    public List<AEBSelectionBranch> getBranchs()
    {
        return this.branchs;
    }

    /**
	 * @return the difficultyDegree
	 */
    public Integer getDifficultyDegree()
    {
        return this.difficultyDegree;
    }

    /**
	 * @return the difficultyLevel
	 */
    public Integer getDifficultyLevel()
    {
        return this.difficultyLevel;
    }

    /**
	 * @return the discrimination
	 */
    public Integer getDiscrimination()
    {
        return this.discrimination;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the isMultiSelection
	 */
    public Boolean getIsMultiSelection()
    {
        return this.isMultiSelection;
    }

    /**
	 * @return the solution
	 */
    public String getSolution()
    {
        return this.solution;
    }

    /**
	 * @return the standardAnswers
	 */
    public List<Long> getStandardAnswers()
    {
        return this.standardAnswers;
    }

    /**
	 * @return the type
	 */
    public Integer getType()
    {
        return this.type;
    }

    /**
	 * @param bodyUrl the bodyUrl to set
	 */
    public void setBodyUrl(String bodyUrl)
    {
        this.bodyUrl = bodyUrl;
    }

    /**
	 * @param branchs the branchs to set
	 */
    public void setBranchs(List<AEBSelectionBranch> branchs)
    {
        this.branchs = branchs;
    }

    /**
	 * @param difficultyDegree the difficultyDegree to set
	 */
    public void setDifficultyDegree(Integer difficultyDegree)
    {
        this.difficultyDegree = difficultyDegree;
    }

    /**
	 * @param difficultyLevel the difficultyLevel to set
	 */
    public void setDifficultyLevel(Integer difficultyLevel)
    {
        this.difficultyLevel = difficultyLevel;
    }

    /**
	 * @param discrimination the discrimination to set
	 */
    public void setDiscrimination(Integer discrimination)
    {
        this.discrimination = discrimination;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param isMultiSelection the isMultiSelection to set
	 */
    public void setIsMultiSelection(Boolean isMultiSelection)
    {
        this.isMultiSelection = isMultiSelection;
    }

    /**
	 * @param solution the solution to set
	 */
    public void setSolution(String solution)
    {
        this.solution = solution;
    }

    /**
	 * @param standardAnswers the standardAnswers to set
	 */
    public void setStandardAnswers(List<Long> standardAnswers)
    {
        this.standardAnswers = standardAnswers;
    }

    /**
	 * @param type the type to set
	 */
    public void setType(Integer type)
    {
        this.type = type;
    }

}

package com.telmevik.ebeauty.entity;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown keys are ignored on read, and with no NON_NULL rule, null fields are written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBExamCommit
{
    /**
     * Starts empty, so a fresh commit sends [] rather than null; setAnswerList(null) brings null
     * back.
     */
    private List<AEBSimpleQuestionAnswer> answerList = new ArrayList<AEBSimpleQuestionAnswer>();

    private Long id;

    /**
	 * @return the answerList
	 */
    public List<AEBSimpleQuestionAnswer> getAnswerList()
    {
        return this.answerList;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @param answerList the answerList to set
	 */
    public void setAnswerList(List<AEBSimpleQuestionAnswer> answerList)
    {
        this.answerList = answerList;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

}

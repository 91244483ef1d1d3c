package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamSessionEnrollment implements Serializable
{
    private Long id;

    /**
     * Jackson names the JSON key from the accessors, so this reads and writes "pagerAnswer";
     * renaming the field alone changes nothing in the JSON.
     */
    private AEBExamPaperAnswer paperAnswer;

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the pagerAnswer
	 */
    public AEBExamPaperAnswer getPagerAnswer()
    {
        return this.paperAnswer;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param pagerAnswer the pagerAnswer to set
	 */
    public void setPagerAnswer(AEBExamPaperAnswer pagerAnswer)
    {
        this.paperAnswer = pagerAnswer;
    }

}

package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 考试试题参考
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamQuestionReference implements Serializable
{

    private Long id;

    /**
     * The point value sits on the reference, not on the question, so one question can be worth
     * different points in different papers.
     */
    private Double point;

    private AEBExamQuestion question;

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the point
	 */
    public Double getPoint()
    {
        return this.point;
    }

    /**
	 * @return the question
	 */
    public AEBExamQuestion getQuestion()
    {
        return this.question;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param point the point to set
	 */
    public void setPoint(Double point)
    {
        this.point = point;
    }

    /**
	 * @param question the question to set
	 */
    public void setQuestion(AEBExamQuestion question)
    {
        this.question = question;
    }

}

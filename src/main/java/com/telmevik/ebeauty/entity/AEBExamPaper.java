package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 考试试卷
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamPaper implements Serializable
{

    /**
     * With no serialVersionUID, Java derives one from the class shape, so adding or removing a
     * field breaks reading copies serialized before.
     */
    private Long id;

    private String name;

    private List<AEBExamQuestionReference> questions;

    /**
     * The three show flags are Boolean, not boolean: null means unset, is left out of JSON, and
     * throws if unboxed in a condition.
     */
    private Boolean showAnswer;

    private Boolean showResultPoint;

    private Boolean showSolution;

    /**
     * Minutes, so 90 becomes 5,400,000 when a millisecond value is needed (90 × 60 × 1000).
     */
    private Integer timePeriod; // –总时长，单位分钟 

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
	 * @return the questions
	 */
    public List<AEBExamQuestionReference> getQuestions()
    {
        return this.questions;
    }

    /**
	 * @return the showAnswer
	 */
    public Boolean getShowAnswer()
    {
        return this.showAnswer;
    }

    /**
	 * @return the showResultPoint
	 */
    public Boolean getShowResultPoint()
    {
        return this.showResultPoint;
    }

    /**
	 * @return the showSolution
	 */
    public Boolean getShowSolution()
    {
        return this.showSolution;
    }

    /**
	 * @return the timePeriod
	 */
    public Integer getTimePeriod()
    {
        return this.timePeriod;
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
	 * @param questions the questions to set
	 */
    public void setQuestions(List<AEBExamQuestionReference> questions)
    {
        this.questions = questions;
    }

    /**
	 * @param showAnswer the showAnswer to set
	 */
    public void setShowAnswer(Boolean showAnswer)
    {
        this.showAnswer = showAnswer;
    }

    /**
	 * @param showResultPoint the showResultPoint to set
	 */
    public void setShowResultPoint(Boolean showResultPoint)
    {
        this.showResultPoint = showResultPoint;
    }

    /**
	 * @param showSolution the showSolution to set
	 */
    public void setShowSolution(Boolean showSolution)
    {
        this.showSolution = showSolution;
    }

    /**
	 * @param timePeriod the timePeriod to set
	 */
    public void setTimePeriod(Integer timePeriod)
    {
        this.timePeriod = timePeriod;
    }

}

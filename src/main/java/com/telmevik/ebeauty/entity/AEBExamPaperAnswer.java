package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @Description: 考试结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamPaperAnswer implements Serializable
{

    private List<AEBExamQuestionAnswer> answers;

    /**
     * The counts are nullable, and nothing here keeps them in step with the size of answers or
     * with each other.
     */
    private Integer cnt4RightAnswers;

    private Integer cnt4WrongAnswers;

    /**
     * Both times are plain strings; no format is checked or parsed here, so ordering them as
     * strings only works if the format sorts that way.
     */
    private String finishTime;

    private Long id;

    /**
     * Defaults to FALSE, so an answer never marked reads as not passed and is still written to
     * JSON; only setIsPassed(null) drops the key.
     */
    private Boolean isPassed = Boolean.FALSE;

    /**
     * Double, so totals built by adding points can drift (0.1 + 0.2 gives 0.30000000000000004);
     * compare with a tolerance.
     */
    private Double point;

    private String startTime;

    private AEBExamPaper testPaper;

    /**
	 * @return the answers
	 */
    public List<AEBExamQuestionAnswer> getAnswers()
    {
        return this.answers;
    }

    /**
	 * @return the cnt4RightAnswers
	 */
    public Integer getCnt4RightAnswers()
    {
        return this.cnt4RightAnswers;
    }

    /**
	 * @return the cnt4WrongAnswers
	 */
    public Integer getCnt4WrongAnswers()
    {
        return this.cnt4WrongAnswers;
    }

    /**
	 * @return the finishTime
	 */
    public String getFinishTime()
    {
        return this.finishTime;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the isPassed
	 */
    public Boolean getIsPassed()
    {
        return this.isPassed;
    }

    /**
	 * @return the point
	 */
    public Double getPoint()
    {
        return this.point;
    }

    /**
	 * @return the startTime
	 */
    public String getStartTime()
    {
        return this.startTime;
    }

    /**
	 * @return the testPaper
	 */
    public AEBExamPaper getTestPaper()
    {
        return this.testPaper;
    }

    /**
	 * @param answers the answers to set
	 */
    public void setAnswers(List<AEBExamQuestionAnswer> answers)
    {
        this.answers = answers;
    }

    /**
	 * @param cnt4RightAnswers the cnt4RightAnswers to set
	 */
    public void setCnt4RightAnswers(Integer cnt4RightAnswers)
    {
        this.cnt4RightAnswers = cnt4RightAnswers;
    }

    /**
	 * @param cnt4WrongAnswers the cnt4WrongAnswers to set
	 */
    public void setCnt4WrongAnswers(Integer cnt4WrongAnswers)
    {
        this.cnt4WrongAnswers = cnt4WrongAnswers;
    }

    /**
	 * @param finishTime the finishTime to set
	 */
    public void setFinishTime(String finishTime)
    {
        this.finishTime = finishTime;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param isPassed the isPassed to set
	 */
    public void setIsPassed(Boolean isPassed)
    {
        this.isPassed = isPassed;
    }

    /**
	 * @param point the point to set
	 */
    public void setPoint(Double point)
    {
        this.point = point;
    }

    /**
	 * @param startTime the startTime to set
	 */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
	 * @param testPaper the testPaper to set
	 */
    public void setTestPaper(AEBExamPaper testPaper)
    {
        this.testPaper = testPaper;
    }

}

package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * <p>
 * <b>Class Description : </b>考试(包括每日测验)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBInstitutionTask implements Serializable
{
    /**
     * type holds these as strings, so compare with equals, e.g. DAILY_EXAM.equals(type), which
     * also copes with a null type; == on strings compares identity.
     */
    public static final String COURSE_PLAN = "0";

    public static final String DAILY_EXAM = "1";

    /**
     * Fixed so objects serialized before a compatible change, such as an added field, still load.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private String dailyExamName;

    /**
     * A string with no format checked here.
     */
    private String deadline;

    private AEBExamPaperAnswer examPaperAnswer;

    /**
     * Primitive, so it defaults to false and cannot express unknown, unlike isComplete.
     */
    private boolean hasAccept;

    private Long id;

    private Long institutionId;

    private String institutionLogo;

    private String institutionName;

    /**
     * Nullable Boolean with no default; since this class has no NON_NULL rule, a null is written
     * out.
     */
    private Boolean isComplete;

    /**
     * Jackson takes the key from the accessors: isWarning() writes "warning" while setIsWarning()
     * reads "isWarning", so keep both names in step with the key used on each side.
     */
    private boolean isWarning = false;

    /**
     * A string, not a number, so day arithmetic needs parsing first, with a failed parse handled.
     */
    private String leftDays;

    private AEBPlanItem plan;

    private Long ranking;

    // 当前用户在排行榜中的评分
    private Double score;

    /** COURSE_PLAN or DAILY_EXAM */
    private String type;

    /**
	 * @return the dailyExamName
	 */
    public String getDailyExamName()
    {
        return this.dailyExamName;
    }

    /**
	 * @return the deadline
	 */
    public String getDeadline()
    {
        return this.deadline;
    }

    /**
	 * @return the examPaperAnswer
	 */
    public AEBExamPaperAnswer getExamPaperAnswer()
    {
        return this.examPaperAnswer;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the institutionId
	 */
    public Long getInstitutionId()
    {
        return this.institutionId;
    }

    /**
	 * @return the institutionLogo
	 */
    public String getInstitutionLogo()
    {
        return this.institutionLogo;
    }

    /**
	 * @return the institutionName
	 */
    public String getInstitutionName()
    {
        return this.institutionName;
    }

    /**
	 * @return the isComplete
	 */
    public Boolean getIsComplete()
    {
        return this.isComplete;
    }

    /**
	 * @return the leftDays
	 */
    public String getLeftDays()
    {
        return this.leftDays;
    }

    /**
	 * @return the plan
	 */
    public AEBPlanItem getPlan()
    {
        return this.plan;
    }

    /**
	 * @return the ranking
	 */
    public Long getRanking()
    {
        return this.ranking;
    }

    /**
	 * @return the score
	 */
    public Double getScore()
    {
        return this.score;
    }

    /**
	 * @return the type
	 */
    public String getType()
    {
        return this.type;
    }

    /**
	 * @return the hasAccept
	 */
    public boolean isHasAccept()
    {
        return this.hasAccept;
    }

    /**
	 * @return the isWarning
	 */
    public boolean isWarning()
    {
        return this.isWarning;
    }

    /**
	 * @param dailyExamName the dailyExamName to set
	 */
    public void setDailyExamName(String dailyExamName)
    {
        this.dailyExamName = dailyExamName;
    }

    /**
	 * @param deadline the deadline to set
	 */
    public void setDeadline(String deadline)
    {
        this.deadline = deadline;
    }

    /**
	 * @param examPaperAnswer the examPaperAnswer to set
	 */
    public void setExamPaperAnswer(AEBExamPaperAnswer examPaperAnswer)
    {
        this.examPaperAnswer = examPaperAnswer;
    }

    /**
	 * @param hasAccept the hasAccept to set
	 */
    public void setHasAccept(boolean hasAccept)
    {
        this.hasAccept = hasAccept;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param institutionId the institutionId to set
	 */
    public void setInstitutionId(Long institutionId)
    {
        this.institutionId = institutionId;
    }

    /**
	 * @param institutionLogo the institutionLogo to set
	 */
    public void setInstitutionLogo(String institutionLogo)
    {
        this.institutionLogo = institutionLogo;
    }

    /**
	 * @param institutionName the institutionName to set
	 */
    public void setInstitutionName(String institutionName)
    {
        this.institutionName = institutionName;
    }

    /**
	 * @param isComplete the isComplete to set
	 */
    public void setIsComplete(Boolean isComplete)
    {
        this.isComplete = isComplete;
    }

    /**
	 * @param isWarning the isWarning to set
	 */
    public void setIsWarning(boolean isWarning)
    {
        this.isWarning = isWarning;
    }

    /**
	 * @param leftDays the leftDays to set
	 */
    public void setLeftDays(String leftDays)
    {
        this.leftDays = leftDays;
    }

    /**
	 * @param plan the plan to set
	 */
    public void setPlan(AEBPlanItem plan)
    {
        this.plan = plan;
    }

    /**
	 * @param ranking the ranking to set
	 */
    public void setRanking(Long ranking)
    {
        this.ranking = ranking;
    }

    /**
	 * @param score the score to set
	 */
    public void setScore(Double score)
    {
        this.score = score;
    }

    /**
	 * @param type the type to set
	 */
    public void setType(String type)
    {
        this.type = type;
    }
}

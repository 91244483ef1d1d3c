package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBExamQuestionAnswer implements Serializable
{
    /**
     * The chosen entries, of the same element type as AEBExamQuestion.standardAnswers.
     */
    private List<Long> answers;

    private Long id;

    /**
     * No default: it stays null, and is left out of JSON, until set; unboxing it then throws.
     */
    private Boolean isCorrect;

    /**
     * Holds the whole question object, not just its id.
     */
    private AEBExamQuestion question;

    /**
	 * @return the answers
	 */
    public List<Long> getAnswers()
    {
        return this.answers;
    }

    /**
	 * @return the id
	 */
    public Long getId()
    {
        return this.id;
    }

    /**
	 * @return the isCorrect
	 */
    public Boolean getIsCorrect()
    {
        return this.isCorrect;
    }

    /**
	 * @return the question
	 */
    public AEBExamQuestion getQuestion()
    {
        return this.question;
    }

    /**
	 * @param answers the answers to set
	 */
    public void setAnswers(List<Long> answers)
    {
        this.answers = answers;
    }

    /**
	 * @param id the id to set
	 */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
	 * @param isCorrect the isCorrect to set
	 */
    public void setIsCorrect(Boolean isCorrect)
    {
        this.isCorrect = isCorrect;
    }

    /**
	 * @param question the question to set
	 */
    public void setQuestion(AEBExamQuestion question)
    {
        this.question = question;
    }

}

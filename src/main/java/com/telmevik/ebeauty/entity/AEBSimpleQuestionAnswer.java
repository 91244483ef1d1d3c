/*
 * Holds a user's chosen answers for one question, with its id and a type code; equality is defined
 * by the id alone.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBSimpleQuestionAnswer implements Serializable {
    private List<Long> answers;
    private Long id;
    private Integer type;

    /**
     * Compares only ids, so two instances with id 7 but different answers are equal, and a HashSet
     * keeps just the first of them.
     */
    public boolean equals(Object object) {
        return (object instanceof AEBSimpleQuestionAnswer &&
                ((AEBSimpleQuestionAnswer) object).getId().equals(id));
    }

    /**
     * Gives 0 for a null id and otherwise the id's hash, so instances with equal ids share a
     * bucket.
     */
    public int hashCode() {
        return (id == null ? 0 : id.hashCode());
    }

    public List<Long> getAnswers() {
        return answers;
    }

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public void setAnswers(List<Long> answers) {
        this.answers = answers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

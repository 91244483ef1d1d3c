/*
 * Extends the exam question base with selection branches, a flag for single or multiple choice,
 * and a list of standard answers. It is read from JSON with unknown keys ignored and written
 * without null fields.
 */
package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBSelectionQuestion extends AEBExamQuestion {

    private List<AEBSelectionBranch> branchs;
    /**
     * A Boolean wrapper that is null when unset, so callers reading it must handle null as well as
     * true and false.
     */
    private Boolean isMultiSelection;
    private List<Long> standardAnswers;

    public List<AEBSelectionBranch> getBranchs() {
        return branchs;
    }

    public Boolean getIsMultiSelection() {
        return isMultiSelection;
    }

    public List<Long> getStandardAnswers() {
        return standardAnswers;
    }

    public void setBranchs(List<AEBSelectionBranch> branchs) {
        this.branchs = branchs;
    }

    public void setIsMultiSelection(Boolean isMultiSelection) {
        this.isMultiSelection = isMultiSelection;
    }

    public void setStandardAnswers(List<Long> standardAnswers) {
        this.standardAnswers = standardAnswers;
    }
}

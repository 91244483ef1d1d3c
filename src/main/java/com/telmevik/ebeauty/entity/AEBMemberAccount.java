/*
 * Groups a member's deposit and membership sub-accounts with an overall amount, as a JSON bean
 * that ignores unknown properties and omits nulls.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBMemberAccount implements Serializable {
    private AEBDepositeAccount depositeAccount;
    private Long id;
    private AEBMembershipAccount membershipAccount;
    /**
     * An Integer wrapper, so it stays null and is left out of the output until set. Nothing here
     * ties its value to the values in the sub-accounts.
     */
    private Integer totalAmount;

    public AEBDepositeAccount getDepositeAccount() {
        return depositeAccount;
    }

    public Long getId() {
        return id;
    }

    public AEBMembershipAccount getMembershipAccount() {
        return membershipAccount;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setDepositeAccount(AEBDepositeAccount depositeAccount) {
        this.depositeAccount = depositeAccount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMembershipAccount(AEBMembershipAccount membershipAccount) {
        this.membershipAccount = membershipAccount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }
}

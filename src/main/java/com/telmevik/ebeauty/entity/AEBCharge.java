/*
 * Pairs a charge string with a transaction id. Unknown properties are ignored on read, and with no
 * NON_NULL rule, unset fields serialize as JSON null.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Charge object POJO
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class AEBCharge implements Serializable {

    /**
     * Stored and returned unchanged; no parsing happens here.
     */
    private String charge;
    /**
     * Boxed, so it is null when the JSON omits it.
     */
    private Long transactionId;
    public String getCharge() {
        return charge;
    }
    public Long getTransactionId() {
        return transactionId;
    }
    public void setCharge(String charge) {
        this.charge = charge;
    }
    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }
    
}

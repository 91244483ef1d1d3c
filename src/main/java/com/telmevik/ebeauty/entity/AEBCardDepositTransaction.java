/*
 * Deposit transaction that also carries the card used, ignoring unknown JSON properties and
 * omitting null fields when written.
 */
package com.telmevik.ebeauty.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * Entity class for deposit by card;
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=Inclusion.NON_NULL)
public class AEBCardDepositTransaction extends AEBDepositTransaction{

    /**
     * Null when the JSON has no card entry, so callers check before use.
     */
    private AEBDeopsiteCard card;

	public AEBDeopsiteCard getCard() {
		return card;
	}

	public void setCard(AEBDeopsiteCard card) {
		this.card = card;
	}
    
}

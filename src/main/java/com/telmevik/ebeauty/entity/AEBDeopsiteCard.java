/*
 * Holds one deposit card as a JSON bean: its name, amount, owning bundle, used flag, price and
 * sale price, with getters and setters only.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDeopsiteCard implements Serializable {
	/**
	 * amount is an Integer and the two prices are Doubles. This class does not check that
	 * salePrice is at most price or that any of them is positive.
	 */
	private Integer amount;
	private AEBDepositeCardBundle bundle;
	private String  cardName;
	/**
	 * Has no default, so it is null until the JSON or a setter supplies it.
	 */
	private Boolean isUsed;
	private Double  price;
	private Double  salePrice;
	
	public Integer getAmount() {
		return amount;
	}
	public AEBDepositeCardBundle getBundle() {
		return bundle;
	}
	public String getCardName() {
		return cardName;
	}
	public Boolean getIsUsed() {
		return isUsed;
	}
	public Double getPrice() {
		return price;
	}
	public Double getSalePrice() {
		return salePrice;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setBundle(AEBDepositeCardBundle bundle) {
		this.bundle = bundle;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public void setIsUsed(Boolean isUsed) {
		this.isUsed = isUsed;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}
	
}

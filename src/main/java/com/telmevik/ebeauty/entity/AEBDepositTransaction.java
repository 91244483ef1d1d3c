/*
 * Holds one deposit transaction as a JSON bean: an Integer amount, a Double money value, a time
 * string, id, name, seria and an Integer status. The question prize gain and pay transactions
 * extend it with their prize reference.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBDepositTransaction implements Serializable {
	private Integer amount;
	private String  dateTime;
	private Long 	id;
	/**
	 * amount and money are separate fields of different types, and nothing here keeps one derived
	 * from the other.
	 */
	private Double	money;
	private String 	name;
	private String 	seria;
	/**
	 * A raw Integer with no named values here, and null when omitted.
	 */
	private Integer status;
	
	public Integer getAmount() {
		return amount;
	}
	public String getDateTime() {
		return dateTime;
	}
	public Long getId() {
		return id;
	}
	public Double getMoney() {
		return money;
	}
	public String getName() {
		return name;
	}
	public String getSeria() {
		return seria;
	}
	public Integer getStatus() {
		return status;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSeria(String seria) {
		this.seria = seria;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}	
}

/*
 * Generic response envelope pairing a code, a two-language ResultMsg, a timestamp in seconds and a
 * typed data payload. apiVersion defaults to 1.0.0 and is left unchanged by createResult.
 */
package com.telmevik.ebeauty.entity;

import java.util.Date;

public class Result<T> {

	private String apiVersion = "1.0.0";

	private Integer code;
	private ResultMsg msg;
	private Long timestamp;
	private T data;

	/**
	 * Builds a fresh ResultMsg and overwrites every field except apiVersion. The timestamp is
	 * milliseconds divided by 1000 with integer division, so 12345 ms becomes 12 s.
	 */
	public void createResult(Integer code, String msgCn, String msgEn, T data) {
		ResultMsg msg = new ResultMsg();
		msg.setMsgCn(msgCn);
		msg.setMsgEn(msgEn);
		this.setCode(code);
		this.setMsg(msg);
		this.setTimestamp(new Date().getTime() / 1000);
		this.setData(data);
	}

	public void createResult(Integer code, String msgCn, String msgEn) {
		// Delegates with null data, so any payload set earlier is cleared.
		this.createResult(code, msgCn, msgEn, null);
	}

	public String getApiVersion() {
		return this.apiVersion;
	}

	public Integer getCode() {
		return code;
	}

	public T getData() {
		return data;
	}

	public ResultMsg getMsg() {
		return msg;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setMsg(ResultMsg msg) {
		this.msg = msg;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

}

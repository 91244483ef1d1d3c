/*
 * Holds payment charge data parsed from a JSON string: order number, currency, body text, amount,
 * a metadata block with a transaction id, and nested weixin and alipay blocks. The static
 * toChargeMeta parses with a new Jackson ObjectMapper on each call. Unknown JSON properties are
 * ignored on the outer class and on the MetaData and WxMetaData nested classes.
 */
package com.telmevik.ebeauty.entity;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargeMeta implements Serializable {

	/**
	 * Returns null both for null or empty input and when Jackson throws an IOException, such as
	 * for malformed JSON or mismatched types, so callers must null-check and cannot tell the two
	 * cases apart.
	 */
	public static ChargeMeta toChargeMeta(String data) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			return mapper.readValue(data, ChargeMeta.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private MetaData metadata;
	private String orderNo;
	private String currency;
	private String body;
	/**
	 * Primitive float, so an amount missing from the JSON reads as 0.0 rather than null.
	 */
	private float amount;

	private WxMetaData weixin;
	private AliMetaData alipay;

	public AliMetaData getAlipay() {
		return alipay;
	}

	public float getAmount() {
		return amount;
	}

	public String getBody() {
		return body;
	}

	public String getCurrency() {
		return currency;
	}

	public MetaData getMetadata() {
		return metadata;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public WxMetaData getWeixin() {
		return weixin;
	}

	public void setAlipay(AliMetaData alipay) {
		this.alipay = alipay;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setMetadata(MetaData metadata) {
		this.metadata = metadata;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setWeixin(WxMetaData weixin) {
		this.weixin = weixin;
	}

	/**
	 * Unlike the other nested classes, AliMetaData has no ignoreUnknown annotation. With Jackson's
	 * default settings, an extra property inside the alipay object makes readValue throw, and
	 * toChargeMeta then returns null.
	 */
	public static class AliMetaData {
		public String orderInfo;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MetaData {
		public String transactionId;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class WxMetaData {
		/**
		 * Public fields are matched to JSON keys by their exact names, so the payload must use
		 * keys such as packagestr and noncestr as written here.
		 */
		public String appid;
		public String partnerid;
		public String prepayid;
		public String noncestr;
		public String timestamp;
		public String packagestr;
		public String sign;
	}

}

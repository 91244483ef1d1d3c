/*
 * Holds one message as received in JSON, including the texts and the flag that a view uses for its
 * accept and refuse actions. Unknown properties are ignored on read. Because no inclusion rule is
 * set, every null field is written out as null. The dates stay preformatted strings, and no method
 * converts or checks them.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBMessages implements Serializable{

    /**
     * These are plain int constants, while status is a String, so they cannot be compared with
     * status directly.
     */
    public static final int REJECT=0; //拒绝
    public static final int ACCEPT=1; //同意

    private String actionUrl;
    private String createdDateStr;
    private String dealDateStr;
    /**
     * A primitive long, so a message read without an id gets 0 rather than null.
     */
    private long id;
    private String picUrl;
    private String status;
    private String title;
    private String type;
    /**
     * Paired with viewRefuseText as two separate labels; either one may be null and is then
     * written as null.
     */
    private String viewAcceptText;
    private String viewRefuseText;
    /**
     * A primitive int that defaults to 0 when the JSON omits it, and is always serialized.
     */
    private int viewShowAction;
    private String viewStatusText;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getCreatedDateStr() {
        return createdDateStr;
    }

    public String getDealDateStr() {
        return dealDateStr;
    }

    public long getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getViewAcceptText() {
        return viewAcceptText;
    }

    public String getViewRefuseText() {
        return viewRefuseText;
    }

    public int getViewShowAction() {
        return viewShowAction;
    }

    public String getViewStatusText() {
        return viewStatusText;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }

    public void setDealDateStr(String dealDateStr) {
        this.dealDateStr = dealDateStr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewAcceptText(String viewAcceptText) {
        this.viewAcceptText = viewAcceptText;
    }

    public void setViewRefuseText(String viewRefuseText) {
        this.viewRefuseText = viewRefuseText;
    }

    public void setViewShowAction(int viewShowAction) {
        this.viewShowAction = viewShowAction;
    }

    public void setViewStatusText(String viewStatusText) {
        this.viewStatusText = viewStatusText;
    }
}

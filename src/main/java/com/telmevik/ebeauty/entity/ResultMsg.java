package com.telmevik.ebeauty.entity;

/**
 * Message pair of a Result: msgCn is what the app shows, msgEn its English form.
 */
public class ResultMsg {
    private String msgCn;
    private String msgEn;

    public String getMsgCn() {
        return msgCn;
    }

    public String getMsgEn() {
        return msgEn;
    }

    public void setMsgCn(String msgCn) {
        this.msgCn = msgCn;
    }

    public void setMsgEn(String msgEn) {
        this.msgEn = msgEn;
    }
}

/*
 * Pairs one text segment with its StringType, which tells whether str holds plain text or an
 * address; both are fixed at construction.
 */
package com.easefun.polyvsdk.vo;

/**
 * 问答文本的一段：文字或地址
 */
public class PolyvQAFormatVO {
    private final StringType stringType;
    private final String str;

    public PolyvQAFormatVO(StringType stringType, String str) {
        this.stringType = stringType;
        this.str = str;
    }

    public enum StringType {
        STRING, URL
    }
}

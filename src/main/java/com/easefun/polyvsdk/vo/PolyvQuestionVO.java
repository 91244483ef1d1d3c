package com.easefun.polyvsdk.vo;

/**
 * 问答题目
 */
public class PolyvQuestionVO {
}

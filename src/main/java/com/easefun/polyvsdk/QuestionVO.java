package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * @deprecated 停止使用该类
 */
@Deprecated
public class QuestionVO extends PolyvQuestionVO {
}

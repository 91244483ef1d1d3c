/*
 * Deprecated subclass of PolyvQAFormatVO that forwards its segment type and text to the parent
 * constructor.
 */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvQAFormatVO;
import com.easefun.polyvsdk.vo.PolyvQAFormatVO.StringType;

/**
 * @deprecated 停止使用该类
 */
@Deprecated
public class QAFormatVO extends PolyvQAFormatVO {
    public QAFormatVO(StringType stringType, String str) {
        super(stringType, str);
    }
}

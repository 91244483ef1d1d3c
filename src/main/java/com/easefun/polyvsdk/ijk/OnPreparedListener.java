package com.easefun.polyvsdk.ijk;

import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener;

/**
 * Adds no methods to IPolyvOnPreparedListener, so any implementation is accepted wherever that
 * parent type is expected.
 */
@Deprecated
public interface OnPreparedListener extends IPolyvOnPreparedListener {

}

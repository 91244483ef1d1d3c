/*
 * Handler holding its Context only through a WeakReference, so the Context can still be collected.
 */
package com.telmevik.ebeauty.handler;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {
    private WeakReference<Context> contextRef;

    public ContextHandler(Context context) {
        this.contextRef = new WeakReference(context);
    }
}

/*
 * Receives push SDK callbacks and forwards only incoming text messages to the app's PushManager
 * singleton. Registration, unregistration, tag, and notification shown or clicked results are
 * accepted and ignored.
 */
package com.telmevik.ebeauty.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.telmevik.ebeauty.push.PushManager;

public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // A null context or message is dropped here, so getInstance and onMessage never receive
        // null.
        if(context==null || message==null){
            return;
        }
        PushManager.getInstance(context).onMessage(message);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
    }


}

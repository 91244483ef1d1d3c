/*
 * Base RoboSpice listener that turns a Result envelope into either a success callback or
 * user-facing feedback. A response whose code is CODE_SUCCESS has its data unwrapped into
 * handleSuccess, optionally after a toast; any other code goes to handleError, which by default
 * hands the code and Chinese message to ResultErrorHandler. By default, transport failures are
 * only shown as toasts.
 */
package com.telmevik.ebeauty.network.util;

import android.content.Context;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.telmevik.ebeauty.entity.Result;
import com.telmevik.ebeauty.util.ToastUtil;

import retrofit.RetrofitError;

public abstract class ApiRequestListener<R, T extends Result<R>> implements RequestListener<T> {

    /**
     * The context is handed to ResultErrorHandler, which casts it to Activity for some codes, so
     * pass an Activity.
     */
    private Context context;

    public ApiRequestListener(Context context) {
        this.context = context;
    }


    public abstract void handleSuccess(final R result);

    /**
     * 处理code不为2000的状况
     */
    public void handleError(int code, String message) {
        ResultErrorHandler resultErrorHandler = new ResultErrorHandler(context, code, message);
        resultErrorHandler.showError();
    }


    @Override
    public void onRequestSuccess(T result) {

        if (result == null) {
            // 服务器返回空
            return;
        }
        // A null response is dropped above with no callback at all. The code is unboxed and
        // compared as an int: for example, 2000 takes the success path and 2008 goes to
        // handleError.
        if (result.getCode().intValue() == ResultCodes.CODE_SUCCESS) {
            if(showToast()){
                Toast.makeText(context, result.getMsg().getMsgCn(), Toast.LENGTH_SHORT).show();
            }

            handleSuccess(result.getData());
        } else {
            handleError(result.getCode(), result.getMsg().getMsgCn());
        }

    }

    /**
     * 如果显示默认的Toast消息，请实现该方法返回true
     */
    public boolean showToast(){

        return false;
    }



    /**
     * 处理失败结果
     */
    @Override
    public void onRequestFailure(SpiceException spiceException) {
        // The checks run in order and the first match decides the toast. With a RetrofitError
        // cause, the HTTP status is shown whenever a response is attached; otherwise a generic
        // failure text is shown.
        if (spiceException instanceof com.octo.android.robospice.exception.NoNetworkException) {
            ToastUtil.show(context, "无网络，请检查网络", 2000);
        } else if (spiceException instanceof com.octo.android.robospice.exception.NetworkException) {
            ToastUtil.show(context, "网络请求失败", 2000);
        } else if (spiceException.getCause() instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) spiceException.getCause();
            if (retrofitError.isNetworkError()) {
                if(retrofitError.getResponse()!=null){
                    //网络错误
                    ToastUtil.show(context, "网络错误：" + retrofitError.getResponse().getStatus(), 2000);
                }else{
                    ToastUtil.show(context, "请求失败", 2000);
                }

            } else if (retrofitError.getResponse() != null) {
                ToastUtil.show(context, "请求失败，状态码:" + retrofitError.getResponse().getStatus(), 2000);
            } else {
                ToastUtil.show(context, "请求失败", 2000);
            }
        } else {
            ToastUtil.show(context, "请求失败:" + spiceException.getLocalizedMessage(), 2000);

        }

    }


}

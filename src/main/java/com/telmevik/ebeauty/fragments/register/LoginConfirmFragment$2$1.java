package com.telmevik.ebeauty.fragments.register;

import android.content.Context;
import android.widget.Toast;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

/**
 * Listener for the code request; only success is overridden here, showing a short toast on the
 * fragment's activity.
 */
final class LoginConfirmFragment$2$1 extends ApiRequestListener
{
    private LoginConfirmFragment$2 clickListener;
    LoginConfirmFragment$2$1(LoginConfirmFragment$2 clickListener, Context context)
    {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final void handleSuccess(Object result)
    {
        Toast.makeText(clickListener.fragment.getActivity(), R.string.get_reg_code_success, Toast.LENGTH_SHORT).show();
    }
}

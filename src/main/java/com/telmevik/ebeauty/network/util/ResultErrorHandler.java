/*
 * Maps a non-success Result code to the reaction the user sees. showError tests the codes one at a
 * time and returns after the first branch that acts, so the closing toast of the server message is
 * reached only when no branch handled the code. Several branches cast the context to Activity or
 * EBFragmentActivity, and the refresh branch does so without checking.
 */
package com.telmevik.ebeauty.network.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.ui.dialog.NotEnoughMoneyFragment;
import com.telmevik.ebeauty.util.ToastUtil;

public final class ResultErrorHandler {

    private String message;
    private Integer code;
    private Context context;

    public ResultErrorHandler(Context context, Integer code, String message) {
        this.context = context;
        this.code = code;
        this.message = message;
    }

    /**
     * code must not be null, since every test calls code.equals.
     */
    public void showError() {
        // Refresh clears the stored member and recreates the screen, which needs an Activity
        // context; any other context fails the cast.
        if(code.equals(ResultCodes.CODE_REFRESH)){
            ToastUtil.show(context, message, 2000);
            EBApplication.getInstance().clearMember();
            ((Activity)context).recreate();
            return;
        }

        if(code.equals(ResultCodes.CODE_NO_ACTION)){
            //无操作提示

            return;
        }

        // With a non-Activity context this branch does nothing, and 4000 falls through the later
        // tests to the plain toast of the server message.
        if(code.equals(ResultCodes.CODE_COURSE_OFF_SHELF)){
            if(context instanceof Activity) {
                //课程已下架提示
                ToastUtil.show(context, "课程已下架", 2000);
                context.sendBroadcast(new Intent("com.telmevik.ebeauty.BuyCourse"));
                ((Activity)context).finish();
                return;
            }
        }


        if(code.equals(ResultCodes.CODE_NOT_ENOUGH_MONEY)){
            //余额不足提示

            if(context instanceof EBFragmentActivity) {
                // Requires a fragment in R.id.fragment_container. The dialog targets it with request
                // code 2552 (charge) so its result goes back to that fragment.
                Fragment fragment = ((EBFragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                FragmentManager fragmentManager = fragment.getFragmentManager();
                NotEnoughMoneyFragment dialogFragment = new NotEnoughMoneyFragment();
                dialogFragment.setTargetFragment(fragment, 2552);
                dialogFragment.show(fragmentManager, "com.telmevik.ebeauty.Not_Enough_Money_Dialog");
            }else{
                // Without the fragment host, a short toast of the balance string resource replaces
                // the dialog.
                ToastUtil.show(context, context.getString(R.string.balan_not_enough), 2000);
            }
            return;
        }


        // Renewal and expiry codes share one reaction: an Activity gets a dialog whose renew and
        // cancel buttons only dismiss it, and any other context gets a toast.
        if(code.equals(ResultCodes.CODE_MEMBER_RENEW)||code.equals(ResultCodes.CODE_MEMBER_EXPIRED)){

            if(context instanceof Activity){
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("")
                        .setMessage("会员资格已过期")
                        .setPositiveButton("续费", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(true)
                        .create();
                alertDialog.show();
            }else {
                ToastUtil.show(context, "会员资格已过期，请续费后再学习", 2000);
            }

            return;
        }

        if(code.equals(ResultCodes.CODE_ORG_EXPIRED)){
            ToastUtil.show(context, "你所在机构已过期，请联系机构管理员", 2000);
            return;
        }


        // Any code not matched above, for example 2001, shows the server message as is.
        ToastUtil.show(context, message, 2000);

        return;
    }
}

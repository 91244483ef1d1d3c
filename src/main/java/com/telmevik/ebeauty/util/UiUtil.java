// The app's helper for text formatting, dp to px, the login prompt and showing the app's dialogs.
package com.telmevik.ebeauty.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.telmevik.ebeauty.fragments.EBDialogFragment;

import java.util.Locale;

public final class UiUtil {
    /** Request code under which the login prompt answers the fragment that showed it. */
    private static final int REQUEST_LOGIN = 997;

    private UiUtil() {
    }

    /** Teacher label of a course row, e.g. "讲师：王芳". */
    public static String teacherLabel(String teacherName) {
        return teacherName == null ? "" : "讲师：" + teacherName;
    }

    /** Price text from an amount in cents, e.g. 1990 gives "19.90元". */
    public static String priceText(Integer cents) {
        if (cents == null) {
            return "";
        }
        return String.format(Locale.US, "%.2f元", cents / 100.0);
    }

    /** Status text of a transaction: 1 done, 0 in progress, any other value failed. */
    public static String transactionStatusText(Integer status) {
        if (status == null) {
            return "";
        }
        if (status == 1) {
            return "成功";
        }
        return status == 0 ? "处理中" : "失败";
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks a signed-out user to sign in. OK answers the fragment with RESULT_OK under request code
     * 997, which it turns into the login screen; Cancel only closes the dialog.
     */
    public static void askToSignIn(final Fragment fragment) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("")
                .setMessage("您还没有登录，是否现在登录？")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.onActivityResult(REQUEST_LOGIN, Activity.RESULT_OK, null);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .create().show();
    }

    /** Shows one of the app's dialogs under its own tag. */
    public static void showDialog(FragmentActivity activity, EBDialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getDialogTag());
    }
}

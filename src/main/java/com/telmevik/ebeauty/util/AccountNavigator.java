package com.telmevik.ebeauty.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.ui.activity.ChargeActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.ui.activity.VerifyActivity;

/**
 * Opens the account screens, one method per action. A context that is not an Activity starts the
 * screen in a new task.
 */
public final class AccountNavigator {

    private AccountNavigator() {
    }

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        open(context, new Intent(context, LoginActivity.class));
    }

    /**
     * Doctor certification (VerifyActivity).
     */
    public static void openCertification(Context context) {
        open(context, new Intent(context, VerifyActivity.class));
    }

    public static void openMembershipRenewal(Context context) {
        open(context, new Intent(context, MemberShipPriceItemActivity.class));
    }

    /**
     * Buying coins, e.g. after the "not enough money" dialog (request code 2552).
     */
    public static void navigateToCharge(Context context) {
        open(context, new Intent(context, ChargeActivity.class));
    }

    /**
     * No coupon screen exists; coupons are redeemed on the charge screen.
     */
    public static void openCoupons(Context context) {
        navigateToCharge(context);
    }

    /**
     * The main screen on its learning tab: the extra "tab" holds the tab's id.
     */
    public static void openCourses(Context context) {
        open(context, new Intent(context, HomeActivity.class).putExtra("tab", R.id.tab_learn)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}

package com.telmevik.ebeauty.ui.dialog;

import android.app.Activity;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.register.ConfirmFragment;

/**
 * Tells the user the balance is too low. Confirming hands RESULT_OK back to the target fragment
 * under its request code (2552: charge).
 */
public class NotEnoughMoneyFragment extends ConfirmFragment {

    @Override
    public String getMessage() {
        return getString(R.string.balan_not_enough);
    }

    @Override
    public void onConfirm() {
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }
}

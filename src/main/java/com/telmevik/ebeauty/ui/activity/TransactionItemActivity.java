/*
 * Hands the serializable "transactionDetail" extra, cast to AEBDepositTransaction, to
 * TransactionItemFragment.newInstance. A missing extra becomes null, and a different type throws
 * on the cast.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBDepositTransaction;
import com.telmevik.ebeauty.fragments.TransactionItemFragment;

public class TransactionItemActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        AEBDepositTransaction tran = (AEBDepositTransaction) this.getIntent().getSerializableExtra("transactionDetail");
        return TransactionItemFragment.newInstance(tran);
    }
}

/*
 * Opens the user info editor with an edit type and the current text, both taken from the launching
 * intent.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.EditUserInfoFragment;

public class EditUserInfoActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        int editType = getIntent().getIntExtra("editType", 1);
        String sourceText = getIntent().getStringExtra("sourceEditInfo");
        // editType falls back to 1 when its extra is absent. A missing "sourceEditInfo" becomes
        // "", so the fragment never receives null text.
        sourceText = sourceText == null ? "" : sourceText;
        return EditUserInfoFragment.newInstance(editType, sourceText);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}

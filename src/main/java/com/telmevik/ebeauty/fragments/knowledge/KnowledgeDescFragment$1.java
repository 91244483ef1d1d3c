package com.telmevik.ebeauty.fragments.knowledge;

import android.content.Intent;
import android.view.View;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.ui.activity.LoginActivity;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;

/**
 * Click handler for the member prompt. Guests are sent to the login screen, and logged-in users go
 * straight to the membership price list.
 */
final class KnowledgeDescFragment$1 implements View.OnClickListener {
	private KnowledgeDescFragment fragment;

    KnowledgeDescFragment$1(KnowledgeDescFragment fragment) {
		this.fragment = fragment;
	}

 @Override
    public final void onClick(View v) {
        if (!EBApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getContext(), MemberShipPriceItemActivity.class);
            fragment.getContext().startActivity(intent);
        }
    }

}

/*
 * Supplies the card-charge title string to the shared base fragment, which does the rest.
 */
package com.telmevik.ebeauty.fragments.me;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;

public class ChargeByCardFragment extends BackupBaseFragment {

    @Override
    public int getTitle() {
        return R.string.charge_card_activity_title;
    }


}

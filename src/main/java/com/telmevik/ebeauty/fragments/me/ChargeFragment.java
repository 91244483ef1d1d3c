/*
 * Lets the member choose between the coin charge screen and the card charge screen, launching each
 * for a result, and passes that result up as this activity's own result. Whatever comes back, the
 * host activity finishes as soon as any started activity returns here, so a charge attempt always
 * ends this screen.
 */
package com.telmevik.ebeauty.fragments.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.ui.activity.ChargeByCardActivity;
import com.telmevik.ebeauty.ui.activity.ChargeByCashActivity;

public class ChargeFragment extends BackupBaseFragment {
    private View rootView;
    private TextView cashButton;
    private TextView cardButton;



    @Override
    public int getTitle() {
        return R.string.charge_activity_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1997 comes from the card button and 1996 from the cash button. Both map OK
        // to RESULT_OK and any other result code to RESULT_CANCELED.
        if(requestCode == 1997){
            if(resultCode == Activity.RESULT_OK){
                getActivity().setResult(Activity.RESULT_OK);
            }
            else{
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }

        if(requestCode == 1996){
            if(resultCode == Activity.RESULT_OK){
                getActivity().setResult(Activity.RESULT_OK);
            }
            else{
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }
        // This runs for every request code, including ones not handled above, so the activity
        // closes even when no result was set.
        getActivity().finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charge, container, false);
        cashButton = (TextView) rootView.findViewById(R.id.tv_charge_cash_button);
        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChargeByCashActivity.class);
                // The request codes used here must match the checks in onActivityResult.
                startActivityForResult(intent,1996);//金币充值
            }
        });
        cardButton = (TextView) rootView.findViewById(R.id.tv_charge_card_button);
        cardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChargeByCardActivity.class);
                startActivityForResult(intent,1997);//点卡充值
            }
        });
        return rootView;
    }



}

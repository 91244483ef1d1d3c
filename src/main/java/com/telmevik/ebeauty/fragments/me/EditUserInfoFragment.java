/*
 * Edits one text value, either the nickname or the signature depending on editType, and returns it
 * to the calling activity as the sourceEditInfo extra. newInstance puts the type and the current
 * value into the arguments, and onCreate reads them back. onCreateView shows the current value as
 * the input's hint. The confirm item added in onPrepareOptionsMenu sets the result and finishes.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.util.ToastUtil;

public class EditUserInfoFragment extends BaseFragment {

    private int editType;
    private String sourceInfo;
    private View rootView;
    private EditText editText;


    /**
     * Instances need arguments from here, because onCreate reads getArguments directly.
     */
    public static EditUserInfoFragment newInstance(int editType, String sourceEditInfo) {
        Bundle args = new Bundle();
        args.putInt("editType", editType);
        args.putString("sourceEditInfo", sourceEditInfo);
        EditUserInfoFragment fragment = new EditUserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Type 1 sets the nickname title and type 2 the signature title; any other value leaves
        // the title unset.
        switch (editType) {
            case 1:
                showMiddleTitle(R.string.edit_user_info_activity_nickname, true);
                break;
            case 2:
                showMiddleTitle(R.string.edit_user_info_activity_signature, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing editType defaults to 1, the nickname case.
        editType = getArguments().getInt("editType", 1);
        sourceInfo = getArguments().getString("sourceEditInfo");
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_user_info, container, false);
        editText = (EditText) rootView.findViewById(R.id.et_user_input_info);
        // The current value is set as a hint, not as text, so the field starts empty. Confirming
        // while it is still empty sends the hint back, which leaves the value unchanged.
        editText.setHint(sourceInfo);
        return rootView;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // 512 is the id given to the confirm item in onPrepareOptionsMenu.
        if (paramMenuItem.getItemId() == 512) {
            ToastUtil.show(getContext(), "CONFIRM is tapped", 2000);
            if(editText.getText().length()==0){
                editText.setText(editText.getHint());
            }
            Intent resultData = new Intent();
            resultData.putExtra("sourceEditInfo", editText.getText().toString());
            Log.e("edituserinfo",""+editText.getText());
            getActivity().setResult(getActivity().RESULT_OK, resultData);
        } else if (paramMenuItem.getItemId() == android.R.id.home) {

        } else {
            return super.onOptionsItemSelected(paramMenuItem);
        }
        // Both confirm and home reach this finish, but home skips setResult, so only confirm
        // reports RESULT_OK with data.
        getActivity().finish();
        return true;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and rebuilt each time it is prepared, so the confirm item appears
        // exactly once and is always shown as an action.
        menu.clear();
        MenuItemCompat.setShowAsAction(menu.add(256, 512, 1, R.string.confirm),
            MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

}

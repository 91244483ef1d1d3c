/*
 * Collects a member's name, gender, optional remark, region and specialization, and submits them
 * as a FillInfoRequest for the logged-in member id. Region and specialization are picked in
 * TreeActivity, started for result with the same number as treeType and request code, 1 for region
 * and 2 for specialization. onActivityResult puts the chosen name into the matching field and
 * keeps the chosen id in regionId or categoryId, which are saved and restored across recreation.
 * On success the stored member is replaced, a USER_CHANGE broadcast goes out, HomeActivity opens
 * and the host activity finishes.
 */
package com.telmevik.ebeauty.fragments.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.FillInfoRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.ui.activity.HomeActivity;
import com.telmevik.ebeauty.ui.activity.TreeActivity;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.ValidationUtil;

public class FillinfoFragment extends BackupBaseFragment {

    EditText nameField;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    EditText remarkField;
    EditText regionField;
    EditText categoryField;
    private TextView submitButton;

    /**
     * Starts at 1, the male value, so a user who never taps a radio button is sent as male; the
     * female button sets 0.
     */
    Integer gender = 1;

    /**
     * Null until a picker returns a result, and passed to the request as they stand.
     */
    Long regionId;
    Long categoryId;

    @Override
    public int getTitle() {
        return R.string.title_fillinfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes neither the field text nor the stored id.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            // Both pickers return the display name under "treeName" and the id under "treeId"; the
            // id is cast to Long.
            String treeName=(String) data.getSerializableExtra("treeName");
            regionField.setText(treeName);
            regionId=(Long)data.getSerializableExtra("treeId");
        }
        if (requestCode == 2) {
            String treeName=(String) data.getSerializableExtra("treeName");
            categoryField.setText(treeName);
            categoryId=(Long)data.getSerializableExtra("treeId");
            Log.e("mCategoryId",data.getSerializableExtra("treeId").toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getLong returns 0 for a key whose saved value was null, so an id that was
            // never picked comes back as 0L rather than null.
            categoryId = savedInstanceState.getLong("category_id");
            regionId = savedInstanceState.getLong("region_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_fillinfo, container, false);
        nameField = (EditText) contentView.findViewById(R.id.field_fillinfo_name);
        maleButton = (RadioButton) contentView.findViewById(R.id.btn_fillinfo_male);
        maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
            }
        });
        femaleButton = (RadioButton) contentView.findViewById(R.id.btn_fillinfo_female);
        femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
            }
        });
        remarkField = (EditText) contentView.findViewById(R.id.field_fillinfo_remark);

        // The region field works as a button: tapping it opens the picker instead of taking typed
        // input.
        regionField = (EditText) contentView.findViewById(R.id.btn_fillinfo_choose_region);

        regionField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TreeActivity.class);
                // treeType 1 asks for the region tree, and request code 1 routes the result to the
                // region branch of onActivityResult.
                intent.putExtra("treeType",1);
                startActivityForResult(intent, 1);

            }
        });

        categoryField = (EditText) contentView.findViewById(R.id.btn_fillinfo_specialization);
        categoryField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TreeActivity.class);
                // treeType 2 and request code 2 do the same for the specialization tree.
                intent.putExtra("treeType",2);
                startActivityForResult(intent, 2);
            }
        });
        submitButton = (TextView) contentView.findViewById(R.id.btn_fillinfo_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so only one toast shows;
                // for example, an empty name with no region only reports the name.
                if (!ValidationUtil.checkNotEmpty(nameField, true)) {
                    ToastUtil.show(getContext(), "请填写您的姓名", 2000);
                    return;
                }
                // Only the text of the region and specialization fields is checked, not whether an
                // id was stored.
                if (!ValidationUtil.checkNotEmpty(regionField, true)) {
                    ToastUtil.show(getContext(), "请选择您所在的地区", 2000);
                    return;
                }
                if (!ValidationUtil.checkNotEmpty(categoryField, true)) {
                    ToastUtil.show(getContext(), "请选择您的专业", 2000);
                    return;
                }
                // The member id comes from the application, so a member must already be saved, for
                // example by login, before this form is submitted.
                Long accountId = EBApplication.getInstance().getMemberId();
                String name = nameField.getText().toString();
                // The remark is not validated, so an empty string is sent.
                String remark = remarkField.getText().toString();
                FillInfoRequest fillinfoRequest = new FillInfoRequest(accountId, name, gender, remark, categoryId, regionId);
                    getSpiceManager().execute(fillinfoRequest, "", -1L, new ApiRequestListener(getActivity()) {
                    @Override
                    public final void handleSuccess(Object o) {
                        // The listener's success data is cast to AEBMember, the updated profile
                        // from the server.
                        AEBMember member = (AEBMember) o;
                        EBApplication.getInstance().updateMember(member);
                        // Other components that listen for this action can refresh for the changed
                        // user.
                        Intent intent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
                        getActivity().sendBroadcast(intent);
                        Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(homeIntent);
                        // Finishing the host activity keeps Back from returning to this form after
                        // HomeActivity opens.
                        getActivity().finish();
                    }
                });
            }
        });
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Long is Serializable, so a null id is stored as null here.
        outState.putSerializable("category_id", categoryId == null ? null : categoryId);
        outState.putSerializable("region_id", regionId == null ? null : regionId);
    }
}

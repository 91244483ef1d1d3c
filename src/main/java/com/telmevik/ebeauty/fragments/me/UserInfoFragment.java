/*
 * Shows and edits the logged-in member's profile. onCreateView fetches the member by id, caches it
 * in the application, and fills the views. Gender clicks save immediately. Name, organization,
 * category and region clicks open editor activities whose results (codes 1–4) come back to
 * onActivityResult, which saves only when the value changed. Avatar clicks ask for storage
 * permission, then offer camera or gallery; the chosen file is kept in imageFile and sent by
 * uploadAvatar. The shared field member must be loaded before any click or result handler runs,
 * because they dereference it.
 */
package com.telmevik.ebeauty.fragments.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.GetMemberInfoRequest;
import com.telmevik.ebeauty.network.serviceimpl.MemberImgUploadRequest;
import com.telmevik.ebeauty.network.serviceimpl.MemberInfoUpdateRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.EditUserInfoActivity;
import com.telmevik.ebeauty.ui.activity.TreeActivity;
import com.telmevik.ebeauty.widgets.SharePopupWindow;

import java.io.File;

import retrofit.mime.TypedFile;

public class UserInfoFragment extends BackupBaseFragment implements View.OnClickListener {
    /**
     * 2014 and 2015 do not collide with the codes 1–4 used for editor results. Permission request
     * code 1 belongs to a separate callback.
     */
    private static final Integer REQUEST_CAMERA = 2014;
    private static final Integer REQUEST_GALLERY = 2015;
    View rootView;
    ImageView avatarView;
    TextView nameView;
    RadioButton maleButton;
    RadioButton femaleButton;
    TextView organizationView;
    TextView categoryView;
    TextView regionView;
    private SharePopupWindow photoPopup;
    /**
     * Null until GetMemberInfoRequest succeeds; a successful saveMemberInfo replaces it with the
     * object the server returns.
     */
    AEBMember member;
    private Uri imageUri;
    /**
     * Camera target or gallery-picked file, read by uploadAvatar. It is saved in
     * onSaveInstanceState and restored in onCreate, so a camera result that arrives after the
     * fragment is recreated still finds the file.
     */
    private File imageFile;
    /**
     * Nothing in this class sets it to false, and onClick sets it to true, so onBackPressed
     * broadcasts every time.
     */
    private boolean userChanged = true;

    @Override
    public int getTitle() {
        return R.string.user_info;
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE, this only requests the permission with code 1;
     * onRequestPermissionsResult calls back here once it is granted. The popup gets this fragment
     * as its click listener, so the camera and gallery choices arrive in onClick.
     */
    private void showPhotoPopup() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            photoPopup = new SharePopupWindow(getActivity(), this);
            photoPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Sends every editable field of the given member in one update request; a null member sends
     * nothing. On success it replaces the field with the server's copy and redraws all views from
     * it.
     */
    private void saveMemberInfo(final AEBMember member) {

        if (member != null) {
            MemberInfoUpdateRequest infoUpdateRequest = new MemberInfoUpdateRequest(
                    member.getId(), member.getName(), member.getGender(),
                    member.getOrganization(), member.getCategoryId(), member.getRegionId()
            );

            getSpiceManager().execute(infoUpdateRequest, "",
                    -1L, new ApiRequestListener(getActivity()) {
                        @Override
                        public void handleSuccess(Object o) {
                            UserInfoFragment.this.member = (AEBMember) o;
                            if (rootView != null && UserInfoFragment.this.member != null) {
                                // A one-shot layout listener loads the avatar again after the next
                                // layout pass, when avatarView has its real size for resize.
                                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removing the listener first makes it run only once; the
                                        // method name differs before and after Jelly Bean.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        else
                                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                        if (UserInfoFragment.this.member.getPicUrl() != null && !"".equals(UserInfoFragment.this.member.getPicUrl()))
                                            PicassoHelper.getPicasso().load(
                                                    "http://app.host.example/EBeauty" + UserInfoFragment.this.member.getPicUrl())
                                                    .placeholder(R.drawable.ic_launcher)
                                                    .error(R.drawable.ic_launcher)
                                                    .resize(avatarView.getWidth(), avatarView.getHeight())
                                                    .centerCrop()
                                                    .into(avatarView);
                                    }
                                });

                                if (UserInfoFragment.this.member.getPicUrl() != null && !"".equals(UserInfoFragment.this.member.getPicUrl()))
                                    PicassoHelper.getPicasso().load(
                                            "http://app.host.example/EBeauty" + UserInfoFragment.this.member.getPicUrl())
                                            .placeholder(R.drawable.ic_launcher)
                                            .error(R.drawable.ic_launcher)
                                            .resize(avatarView.getWidth(), avatarView.getHeight())
                                            .centerCrop()
                                            .into(avatarView);

                                nameView.setText(UserInfoFragment.this.member.getName());
                                // Gender 1 checks male and 0 checks female; any other value leaves
                                // both buttons unchecked.
                                maleButton.setChecked(UserInfoFragment.this.member.getGender() == 1);
                                femaleButton.setChecked(UserInfoFragment.this.member.getGender() == 0);
                                organizationView.setText(UserInfoFragment.this.member.getOrganization());
                                categoryView.setText(UserInfoFragment.this.member.getCategoryName());
                                regionView.setText(UserInfoFragment.this.member.getRegionName());
                            }
                        }
                    });
        }
    }

    private void uploadAvatar() {
        TypedFile typedFile = new TypedFile("image/*", imageFile);
        MemberImgUploadRequest request = new MemberImgUploadRequest(EBApplication.getInstance().getMemberId(), typedFile);
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleSuccess(Object o) {
                String path = (String) o;
                Log.e("picdata", path);
                PicassoHelper.getPicasso().load("http://app.host.example/EBeauty" + path)
                        .resize(avatarView.getWidth(), avatarView.getHeight())
                        .centerCrop()
                        .into(avatarView);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("UserInfoFragment","activityCreated");
    }

    /**
     * Results other than RESULT_OK are dropped here for every request code, so the resultCode
     * checks in the camera and gallery branches below are always true when reached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // Region picker result (treeType 1). The Long ids are compared by value with equals; when
        // the id is the same, no request is sent.
        if (requestCode == 1){
            String mRegionName = (String)data.getSerializableExtra("treeName");
            Log.e("mRegionName",mRegionName);
            Long mRegionId = (Long) data.getSerializableExtra("treeId");
            if (!member.getRegionId().equals(mRegionId)){
                member.setRegionName(mRegionName);
                member.setRegionId(mRegionId);
                saveMemberInfo(member);
            }
        }
        // Category picker result (treeType 2), handled the same way as the region.
        if (requestCode == 2){
            String mCategoryName = (String)data.getSerializableExtra("treeName");
            Log.e("mCategoryName",mCategoryName);
            Long mCategoryId = (Long) data.getSerializableExtra("treeId");
            if (!member.getCategoryId().equals(mCategoryId)) {
                member.setCategoryName(mCategoryName);
                member.setCategoryId(mCategoryId);
                saveMemberInfo(member);
            }
        }

        // Name edited in EditUserInfoActivity (editType 1); it is saved only if the returned text
        // differs from the current name.
        if (requestCode == 3){
            String name = data.getStringExtra("sourceEditInfo");
            if (!member.getName().equals(name)){
                Log.e("name",name);
                member.setName(name);
                saveMemberInfo(member);
            }
        }

        // Organization edited with editType 2, saved only when it differs.
        if (requestCode == 4){
            String organization = data.getStringExtra("sourceEditInfo");
            if (!member.getOrganization().equals(organization)){
                member.setOrganization(organization);
                saveMemberInfo(member);
            }
        }
        // With EXTRA_OUTPUT set, the photo goes to imageFile and data is null or carries no
        // thumbnail, which triggers the upload. A returned "data" thumbnail is only shown, not uploaded.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Only the thumbnail is shown on this path; imageFile is not uploaded.
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = data.getParcelableExtra("data");
                Log.e("picdata", "data");
                avatarView.setImageBitmap(bitmap);
            } else {
                uploadAvatar();
            }
        }

        // requestCode is compared with the Integer constant by unboxing, so this is a plain
        // numeric check.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            try {
                // Looks up the picked image's file path through the DATA column. Any failure (a
                // null cursor, an empty result, or getColumnIndex returning -1) throws, is caught
                // below and only logged, so no upload happens.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String imagePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // Replacing imageFile makes uploadAvatar send the gallery file instead of the
                // camera file.
                imageFile = new File(imagePath);
                Log.e("imageFile", imagePath);
                uploadAvatar();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The broadcast is sent before the superclass handles back, while getActivity is still
     * attached.
     */
    @Override
    public void onBackPressed() {
        if (userChanged) {
            Intent broadCastIntent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
            getActivity().sendBroadcast(broadCastIntent);
        }
        super.onBackPressed();
    }

    /**
     * Each clickable view routes here by its id. Editor and tree screens return under codes 3, 4,
     * 2 and 1, which onActivityResult matches.
     */
    @Override
    public void onClick(View view) {

        userChanged = true;
        switch (view.getId()) {
            case R.id.user_info_avatar_img:
                showPhotoPopup();
                break;

            case R.id.user_info_male:
                // member is changed locally before the request, and the request is skipped when
                // the gender is already set.
                if (member.getGender() != 1) {
                    member.setGender(1);
                    saveMemberInfo(member);
                }
                break;

            case R.id.user_info_female:
                if (member.getGender() != 0) {
                    member.setGender(0);
                    saveMemberInfo(member);
                }
                break;
            case R.id.user_info_name_value:
                // The current text is passed in so the editor can start with it; the result comes
                // back in the same "sourceEditInfo" extra.
                Intent intent1 = new Intent(getActivity(), EditUserInfoActivity.class);
                intent1.putExtra("editType", 1);
                intent1.putExtra("sourceEditInfo", nameView.getText());
                startActivityForResult(intent1,3);
                break;
            case R.id.user_info_organization_value:
                Intent intent2 = new Intent(getActivity(), EditUserInfoActivity.class);
                intent2.putExtra("editType", 2);
                intent2.putExtra("sourceEditInfo", organizationView.getText());
                startActivityForResult(intent2,4);
                break;
            case R.id.user_info_category_value:
                Intent intent = new Intent(getActivity(), TreeActivity.class);
                intent.putExtra("treeType", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.user_info_region_value:
                Intent intent0 = new Intent(getActivity(), TreeActivity.class);
                intent0.putExtra("treeType", 1);
                startActivityForResult(intent0, 1);
                break;
            case R.id.photo_upload_choice_camera:
                photoPopup.dismiss();
                // The path is <external storage>/EBeauty/ImgCache/<phone>.png, which is the same
                // for a given phone, so each new capture replaces the last one. mkdirs makes sure
                // the folder exists before the camera writes to it.
                imageFile = new File(Environment.getExternalStorageDirectory(), "EBeauty/ImgCache/" +
                    EBApplication.getInstance().readMember().getPhone() + ".png");
                imageFile.getParentFile().mkdirs();
                // The authority must match the FileProvider declared for the app, and the file
                // must fall inside its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                imageUri = FileProvider.getUriForFile(getContext(),
                    "com.telmevik.ebeauty.provider", imageFile);
                Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentPhoto, REQUEST_CAMERA);
                break;
            case R.id.photo_upload_choice_gallery:
                photoPopup.dismiss();
                Intent intentPick = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(
                        intentPick, "从相册中选择"), REQUEST_GALLERY);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("UserInfoFragment","oncreate");
        // Only imageFile is read back; member is fetched again in onCreateView.
        if (savedInstanceState != null) {
            imageFile = (File)savedInstanceState.getSerializable("imageFile");
        }
    }

    /**
     * Every view registers this fragment as its click listener. The member request then fills the
     * views, and its result is also saved application-wide.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        Log.e("UserInfoFragment","createview");

        rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        avatarView = (ImageView) rootView.findViewById(R.id.user_info_avatar_img);
        avatarView.setOnClickListener(this);

        nameView = (TextView) rootView.findViewById(R.id.user_info_name_value);
        nameView.setOnClickListener(this);
        maleButton = (RadioButton) rootView.findViewById(R.id.user_info_male);
        maleButton.setOnClickListener(this);
        femaleButton = (RadioButton) rootView.findViewById(R.id.user_info_female);
        femaleButton.setOnClickListener(this);

        organizationView = (TextView) rootView.findViewById(R.id.user_info_organization_value);
        organizationView.setOnClickListener(this);

        categoryView = (TextView) rootView.findViewById(R.id.user_info_category_value);
        categoryView.setOnClickListener(this);

        regionView = (TextView) rootView.findViewById(R.id.user_info_region_value);
        regionView.setOnClickListener(this);

        GetMemberInfoRequest infoRequest = new GetMemberInfoRequest(EBApplication.getInstance().getMemberId());
        getSpiceManager().execute(infoRequest, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleSuccess(Object o) {
                UserInfoFragment.this.member = (AEBMember) o;
                EBApplication.getInstance().saveMember(member);
                if (rootView != null && UserInfoFragment.this.member != null) {
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            else
                                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            if (member.getPicUrl() != null && !"".equals(member.getPicUrl()))
                                PicassoHelper.getPicasso().load(
                                        "http://app.host.example/EBeauty" + member.getPicUrl())
                                        .placeholder(R.drawable.ic_launcher)
                                        .error(R.drawable.ic_launcher)
                                        .resize(avatarView.getWidth(), avatarView.getHeight())
                                        .centerCrop()
                                        .into(avatarView);
                        }
                    });

                    // The immediate load runs only when avatarView already has a size; otherwise
                    // the layout listener above does the load.
                    if (member.getPicUrl() != null && !"".equals(member.getPicUrl())
                            && avatarView.getWidth() > 0 && avatarView.getHeight() > 0)
                        PicassoHelper.getPicasso().load(
                                "http://app.host.example/EBeauty" + member.getPicUrl())
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .resize(avatarView.getWidth(), avatarView.getHeight())
                                .centerCrop()
                                .into(avatarView);

                    nameView.setText(member.getName());
                    maleButton.setChecked(member.getGender() == 1);
                    femaleButton.setChecked(member.getGender() == 0);
                    organizationView.setText(member.getOrganization());
                    categoryView.setText(member.getCategoryName());
                    regionView.setText(member.getRegionName());
                }
            }
        });

        return rootView;
    }

    /**
     * An empty grantResults array, as on a cancelled dialog, counts as a refusal; the popup opens
     * only when the permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoPopup();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("UserInfoFragment","onResume");
    }

    /**
     * member is stored under "userInfo" but onCreate does not read it back; only "imageFile" is
     * restored.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putSerializable("userInfo", member);
        state.putSerializable("imageFile", imageFile);
    }
}

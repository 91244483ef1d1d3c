/*
 * Lets a member write a question for a course product, attach photos from a picker limited to
 * nine, set a reward, and then publish it. Tapping the menu's complete item copies selectedPhotos
 * into the pendingPhotos queue and uploads the photos one at a time. Each successful upload
 * appends the returned URL to uploadedPhotoUrls and starts the next one. When the queue is empty,
 * submitQuestion sends the text, the URLs and prizeAmount. Photo and reward choices come back
 * through onActivityResult. The root view and holder are built once, while the photo grid is reset
 * on every onCreateView.
 */
package com.telmevik.ebeauty.fragments.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.ImageGridAdapter;
import com.telmevik.ebeauty.entity.AEBSimpleQAQuestionWrapper;
import com.telmevik.ebeauty.fragments.BackupBaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.AddQuestionRequest;
import com.telmevik.ebeauty.network.serviceimpl.QaQuestionImgUpdateRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.ResultCodes;
import com.telmevik.ebeauty.ui.activity.InputShortContentActivity;
import com.telmevik.ebeauty.util.ToastUtil;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.io.File;
import java.util.ArrayList;

import retrofit.mime.TypedFile;

public class PublishQuestionFragment extends BackupBaseFragment {
    /**
     * Read from the host activity's "Course_Product_Id" extra in onCreateView, and 0 when the
     * extra is absent.
     */
    private Long courseProductId;
    private PublishViewHolder viewHolder;
    private View rootView;
    private GridView gridView;
    /**
     * Reward chosen through InputShortContentActivity, and reset to 0 each time the view is
     * created.
     */
    private int prizeAmount;
    /**
     * Local paths of the chosen photos shown by the grid; replaced by a picker or pager result and
     * cleared in onCreateView.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    // 1 once the upload of the current photo has failed and is being retried
    int uploadIndex = 0;
    /**
     * Server URLs collected during one publish run; cleared before each run and sent by
     * submitQuestion.
     */
    ArrayList<String> uploadedPhotoUrls = new ArrayList<>();
    /**
     * Queue of paths still to upload; index 0 is the photo in flight and is removed on its success
     * or its second failure.
     */
    ArrayList<String> pendingPhotos = new ArrayList<>();

    /**
     * Builds the question from the current fields, so uploadedPhotoUrls must be complete before
     * this runs. On success the activity is given ResultCodes.CODE_PARAM_ERROR and finished.
     * QAFragment starts PublishQuestionActivity with that same code.
     */
    protected final void submitQuestion() {
        AEBSimpleQAQuestionWrapper aebQuestion = new AEBSimpleQAQuestionWrapper();
        aebQuestion.setCourseProductId(courseProductId);
        aebQuestion.setPicUrls(uploadedPhotoUrls);
        aebQuestion.setId(EBApplication.getInstance().getMemberId());
        aebQuestion.setQuestionContent(viewHolder.contentInput.getText().toString());
        aebQuestion.setPrizeAmount(prizeAmount);

        AddQuestionRequest request = new AddQuestionRequest(aebQuestion);
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void onRequestFailure(com.octo.android.robospice.persistence.exception.SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                stopLoading();
            }

            @Override
            public void handleError(int errCode, String errTxt) {
                // An error ends the loading indicator and shows the server's text for 2000 ms,
                // leaving the screen open.
                stopLoading();
                ToastUtil.show(getContext(), errTxt, 2000);
            }

            @Override
            public void handleSuccess(Object object) {
                stopLoading();
                Intent intent = new Intent();
                getActivity().setResult(ResultCodes.CODE_PARAM_ERROR, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Uploads one file and chains itself. On success it pops the queue head, then uploads the next
     * photo or, when none remain, calls submitQuestion. The first error retries the same photo
     * (uploadIndex goes from 0 to 1). A second error drops that photo, shows a toast and stops
     * loading, without uploading the rest or submitting. Example: with [a, b, c], a succeeds and b
     * fails twice; this leaves pendingPhotos as [c] and uploadedPhotoUrls holding a's URL, and no
     * question is sent.
     */
    protected final void uploadPhoto(final String photo) {
        File uploadFile = new File(photo);
        // Every file is sent with a wildcard image MIME type, whatever its actual format.
        TypedFile typedFile = new TypedFile("image/*", uploadFile);
        QaQuestionImgUpdateRequest request = new QaQuestionImgUpdateRequest(EBApplication.getInstance().getMemberId(), typedFile);

        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()) {
            @Override
            public void handleError(int errCode, String errTxt) {
                if (uploadIndex == 1) {
                    pendingPhotos.remove(0);
                    uploadIndex = 0;
                    ToastUtil.show(getContext(), getString(R.string.photo_upload_error), 2000);
                    stopLoading();
                } else {
                    uploadIndex = 1;
                    uploadPhoto(photo);
                }
            }

            @Override
            public void handleSuccess(Object object) {
                // The result object is the uploaded file's URL string; the order of
                // uploadedPhotoUrls follows the upload order.
                String url = (String) object;
                uploadedPhotoUrls.add(url);
                pendingPhotos.remove(0);
                // Reset so that the next photo gets its own single retry.
                uploadIndex = 0;
                if (pendingPhotos.size() > 0) {
                    uploadPhoto(pendingPhotos.get(0));
                } else {
                    //上传完成
                    submitQuestion();
                }
            }
        });
    }

    @Override
    public int getTitle() {
        return R.string.putQuestion;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.title_question, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns without data are ignored, and resultCode itself is never checked.
        if (data == null) {
            return;
        }


        // The picker and the pager both use this request code, so a "SELECTED_PHOTOS" list from
        // either one replaces the selection and rebuilds the grid adapter.
        if (requestCode == ResultCodes.CODE_LOGIN_REQUIRED) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos == null) {
                    return;
                }

                selectedPhotos = photos;
                gridView.setAdapter(new ImageGridAdapter(getActivity(), photos));
            }
        } else if (requestCode == ResultCodes.CODE_TOKEN_INVALID) {
            // A missing "Input_Coin_Key" gives 0; the button then reads the reward text followed
            // by, for example, ":50".
            prizeAmount = data.getIntExtra("Input_Coin_Key", 0);
            viewHolder.submitButton.setText(getResources().getText(R.string.reward) + ":" + prizeAmount);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each view creation starts with no reward and, further down, no photos.
        prizeAmount = 0;
        Intent intent = getActivity().getIntent();
        Long productId = intent.getLongExtra("Course_Product_Id", 0L);
        courseProductId = productId;
        // The layout and holder are inflated only once per fragment instance; later calls reuse
        // rootView, so this click listener is attached once.
        if (rootView == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_publish_question, container, false);

            PublishViewHolder viewHolder = new PublishViewHolder();
            viewHolder.contentInput = (EditText) view.findViewById(R.id.inputContent);
            viewHolder.submitButton = (Button) view.findViewById(R.id.submitButton);
            // This button opens the reward input rather than publishing; publishing starts from
            // the options menu.
            viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), InputShortContentActivity.class);
                    startActivityForResult(intent, ResultCodes.CODE_TOKEN_INVALID);
                }
            });

            this.viewHolder = viewHolder;
            view.setTag(viewHolder);

            rootView = view;
        }

        GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
        // Cleared in place, so the new adapter shares this list object until a picker result
        // replaces it.
        selectedPhotos.clear();
        gridView.setAdapter(new ImageGridAdapter(getActivity(), selectedPhotos));
        this.gridView = gridView;

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count is the cell after the last photo, and it
                // opens the multi-photo picker (up to 9 photos, camera and GIFs shown,
                // multi-select). Any other position opens the pager on that photo.
                if (position == selectedPhotos.size()) {
                    io.github.wangeason.multiphotopicker.c.c intent = new io.github.wangeason.multiphotopicker.c.c(getActivity());
                    intent.putExtra("MAX_COUNT", 9);
                    intent.putExtra("SHOW_CAMERA", true);
                    intent.putExtra("SHOW_GIF", true);
                    intent.putExtra("MULTI_CHOOSE", true);
                    startActivityForResult(intent, ResultCodes.CODE_LOGIN_REQUIRED);
                } else {
                    Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                    intent.putExtra("current_item", position);
                    intent.putExtra("photos", selectedPhotos);
                    startActivityForResult(intent, ResultCodes.CODE_LOGIN_REQUIRED);
                }
            }
        });

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leaves without publishing.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        } else {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewHolder.contentInput.getWindowToken(), 0);

            showLoading();

            // Cleared so that URLs from an earlier failed run are not sent again.
            uploadedPhotoUrls.clear();

            // Without photos the question is submitted at once; otherwise the upload chain ends in
            // submitQuestion.
            if (selectedPhotos.size() > 0) {
                pendingPhotos.clear();
                pendingPhotos.addAll(selectedPhotos);
                uploadPhoto(pendingPhotos.get(0));
            } else {
                submitQuestion();
            }
        }

        // Reached after a publish run has started, and returns the superclass result for that
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Rebuilt on each prepare with one always-visible complete item (group 256, id 512), which
        // onOptionsItemSelected treats as publish.
        menu.clear();
        MenuItem item = menu.add(256, 512, 1, R.string.complete_action);
        int showAsAction = MenuItemCompat.SHOW_AS_ACTION_ALWAYS;
        MenuItemCompat.setShowAsAction(item, showAsAction);
    }
}

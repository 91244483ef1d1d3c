/*
 * Shows the detail page of an offline course product and drives its purchase flow. When the view
 * is created it wires up the widgets and then requests the product from the server. The reply is
 * stored in courseProduct, and bindProduct fills the widgets and switches between the purchase and
 * exam areas through updateBuyState. The buy button runs onBuyClick, which checks login, doctor
 * certification and membership for paid courses before opening a confirmation dialog that is given
 * this fragment. refreshMemberAccount sends the purchase request and switches the page to its
 * bought state, while a receiver registered in onCreate and removed in onDestroy shows toasts for
 * user-change and charge broadcasts.
 */
package com.telmevik.ebeauty.fragments.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.fragments.register.OfflineConfirmFragment;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductBuyRequest;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductDetailRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.StudyGuideActivity;
import com.telmevik.ebeauty.util.AccountNavigator;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBRatioImageView;

public class OfflineCourseProductDetailFragment extends CourseProductDeatailFragment {
    View rootView;
    EBRatioImageView coverImage;
    TextView titleView;
    TextView courseTimeView;
    TextView addressView;
    ImageView teacherAvatar;
    TextView teacherNameView;
    TextView teacherDescriptionView;
    TextView descriptionView;
    private TextView guideButton;
    private RelativeLayout purchaseLayout;
    private RelativeLayout examLayout;
    private TextView buyButton;
    TextView freeTipView;
    /**
     * Stays null until the detail request succeeds, so every click handler that reads it checks
     * for null first.
     */
    AEBCourseProduct courseProduct;
    /**
     * Boxed flag, first set from the loaded product in bindProduct and set to true after a
     * successful purchase.
     */
    Boolean hasBought;

    /**
     * The id is stored under "courseProductId" in the arguments, where getCourseProductId reads it
     * back for both the detail and the buy requests.
     */
    public static OfflineCourseProductDetailFragment newInstance(long courseProductId) {
        Bundle args = new Bundle();
        args.putLong("courseProductId", courseProductId);
        OfflineCourseProductDetailFragment fragment = new OfflineCourseProductDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows either the purchase area or the exam area, never both. For example, isBought=false
     * gives purchase shown and exam hidden; isBought=true with hasExam=false hides both.
     */
    private void updateBuyState(boolean isBought, boolean hasExam) {
        this.purchaseLayout.setVisibility(isBought ? View.GONE : View.VISIBLE);
        this.examLayout.setVisibility(isBought && hasExam ? View.VISIBLE : View.GONE);
        // The listener is attached on every call, even while the exam area is hidden, and it reads
        // the current courseProduct at click time.
        this.examLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (courseProduct == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ExamPagerActivity.class);
                intent.putExtra("courseProductId", courseProduct.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Can be reached before the views or the product exist, so it does nothing until both rootView
     * and courseProduct are set.
     */
    private void bindProduct() {
        if (rootView != null && courseProduct != null) {
            //设置课程详情
            PicassoHelper.getPicasso()
                    .load("http://media.example/base" + courseProduct.getPicUrl())
                    .placeholder(R.drawable.icon_project_default)
                    .error(R.drawable.icon_project_default)
                    .fit().centerCrop().into(coverImage);
            // The title always gets the offline tag in front of the product name.
            titleView.setText("[线下] "+courseProduct.getName());
            courseTimeView.setText(courseProduct.getCourseTime());
            addressView.setText(courseProduct.getAddress());
            // The teacher block is filled only when a teacher is present, so without one those
            // views keep their layout defaults.
            if (courseProduct.getTeacher() != null) {
                teacherNameView.setText(courseProduct.getTeacher().getName());
                teacherDescriptionView.setText(courseProduct.getTeacher().getDescription());
                PicassoHelper.getPicasso()
                        .load("http://media.example/base" + courseProduct.getTeacher().getPicUrl())
                        .placeholder(R.drawable.ic_headportrait)
                        .error(R.drawable.ic_headportrait)
                        .into(teacherAvatar);
            }

            descriptionView.setText(courseProduct.getDescription());
            // The stored bought flag comes from the server reply and is passed together with the
            // exam flag, so a course that is bought and has an exam shows the exam entry.
            hasBought = courseProduct.getHasBought();
            this.updateBuyState(hasBought, courseProduct.getHasExam());
            // The free-course hint is only written when the price is exactly zero and is never
            // cleared on later binds.
            if (courseProduct.getPrice() == 0) {
                freeTipView.setText("该课程为免费课程");
            }
        }
    }

    /**
     * 获取课程实体
     */
    @Override
    public final AEBCourseProduct getProduct() {
        return courseProduct;
    }

    /**
     * 点击购买，判断是否登录
     */
    public void onBuyClick() {
        // Not logged in takes priority over everything else, including free courses.
        if (!EBApplication.getInstance().isLoggedIn()) {
            UiUtil.askToSignIn(this);
        } else if (courseProduct != null && Double.compare(courseProduct.getPrice(), 0.0) > 0){
            //判断是否已经认证了医师和会员
            int  doctor = EBApplication.getInstance().readMember().getDoctor();
            //本课程需要认证医师才能观看，判断是否已经认证，没有认证不能购买，提示进行认证
            if (doctor < courseProduct.getDoctor()) {
                // Reached when the member's doctor level is below the level the course requires,
                // for example member 0 and course 1. The user is offered the certification screen
                // instead of a purchase.
                new AlertDialog.Builder(getContext()).setTitle("")
                        .setMessage("本课程只限认证医师观看，您还没有认证，是否现在认证？")
                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccountNavigator.openCertification(getContext());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(true).create().show();
            }else if (!EBApplication.getInstance().readMember().getMemberShip().getIsMember()) {
                //本课程只能会员才能够观看，判断是否已经会员，不是会员的话提示进行支付会员
                new AlertDialog.Builder(getContext()).setTitle("")
                        .setMessage("课程只限会员可以观看，是否现在购买会员？")
                        .setPositiveButton("续费", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reached for a certified but non-member user, who is sent to
                                // membership renewal instead of buying.
                                AccountNavigator.openMembershipRenewal(getContext());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(true).create().show();
            }else {
                //符合购买该课程的条件，进行课程购买
                OfflineConfirmFragment fragment = OfflineConfirmFragment.newInstance(this);
                // Only a paid course that passes both checks gets the confirmation dialog here.
                UiUtil.showDialog(
                        (EBFragmentActivity) getActivity(), fragment);
            }
        }else {
            //课程免费，显示对应的课程购买确认界面，提示用户确认该课程
            OfflineConfirmFragment fragment = OfflineConfirmFragment.newInstance(this);
            // This branch covers free courses and also the case where courseProduct has not loaded
            // yet, and it skips the doctor and membership checks.
            UiUtil.showDialog(
                    (EBFragmentActivity) getActivity(), fragment);
        }
    }

    /**
     * 购买课程，成功后刷新账户数据并标记为已购买
     */
    public void refreshMemberAccount() {
        // Uses the logged-in member id and the id from the arguments, so it works even if the
        // detail request has not returned.
        CourseProductBuyRequest buyRequest = new CourseProductBuyRequest(EBApplication.getInstance().getMemberId(), getCourseProductId());
        getSpiceManager().execute(buyRequest, "", -1L,
                new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleSuccess(Object response) {
                        // The reply is the updated member account, saved globally before the page
                        // state changes.
                        AEBMemberAccount account = (AEBMemberAccount) response;
                        EBApplication.getInstance().saveMemberAccount(account);
                        hasBought = true;
                        // The exam flag falls back to false when the product is still null, so
                        // then only the purchase area is hidden.
                        updateBuyState(true, courseProduct != null && courseProduct.getHasExam());
                        // The broadcast is sent after the local state is updated so that other
                        // screens can react to the purchase.
                        sendBuyCourseBroadcast();
                    }
                });
    }

    /**
     * The two request codes are checked independently; a successful result for the first opens
     * login, and one for the second opens the charge screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //跳转登录页面
        if (requestCode == 997 && resultCode == FragmentActivity.RESULT_OK) {
            AccountNavigator.openLogin(getActivity());
        }
        //跳转充值页面
        if (requestCode == 2552 && resultCode == FragmentActivity.RESULT_OK) {
            //去充值
            AccountNavigator.navigateToCharge(getActivity());
        }
    }

    //接收登录状态、金额变化状态广播信息
    private BroadcastReceiver userChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both registered actions are handled the same way: the charge result text from the
            // intent is shown as a toast.
            if (action.equals("com.telmevik.ebeauty.USER_CHANGE") || action.equals("com.telmevik.ebeauty.Charge")) {
                String result = intent.getStringExtra("com.telmevik.ebeauty.charge.result");
                ToastUtil.show(getActivity(), result, 2000);
            }
        }
    };

    /**
     * The receiver is registered on the host activity here and must be unregistered in onDestroy
     * to pair with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册登录状态、金额变化监听器
        IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        filter.addAction("com.telmevik.ebeauty.Charge");
        getActivity().registerReceiver(userChangeReceiver, filter);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and it is kept in rootView so that bindProduct
        // can tell whether the widgets exist.
        rootView = inflater.inflate(R.layout.fragment_product_detail_offline, container, false);

        coverImage = (EBRatioImageView) rootView.findViewById(R.id.product_detail_offline_image);
        // Tapping the cover opens a full-screen preview of the same image, but only once a product
        // has loaded.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseProduct == null) {
                    return;
                }
                // The dialog layout is inflated up front so that Picasso can load into its image
                // view before any dialog exists.
                final View dialogView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.fragment_project_product_image, null);
                final EBRatioImageView imageView = (EBRatioImageView) dialogView.findViewById(R.id.project_product_fullscreen_image);
                //设置图片
                PicassoHelper.getPicasso()
                        .load("http://media.example/base" + courseProduct.getPicUrl())
                        .placeholder(R.drawable.icon_project_default)
                        .error(R.drawable.icon_project_default)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The dialog is built and shown only after the image loads
                                // successfully; on failure the user gets a toast and no dialog.
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(
                                        new ColorDrawable(Color.BLACK));

                                dialog.setContentView(dialogView);
                                // The width fills the screen and the height wraps the image, on a
                                // black background without a title bar.
                                dialog.getWindow().setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                dialog.show();
                            }
                            @Override
                            public void onError() {
                                ToastUtil.show(getContext(), "图片加载失败", 2000);
                            }
                        });
            }
        });

        titleView = (TextView) rootView.findViewById(R.id.product_detail_title);
        courseTimeView = (TextView) rootView.findViewById(R.id.product_detail_course_time);
        addressView = (TextView) rootView.findViewById(R.id.product_detail_address);

        teacherAvatar = (ImageView) rootView.findViewById(R.id.product_detail_avatar);
        teacherNameView = (TextView) rootView.findViewById(R.id.product_detail_teacher_name);
        teacherDescriptionView = (TextView) rootView.findViewById(R.id.product_detail_teacher_description);

        descriptionView = (TextView) rootView.findViewById(R.id.product_detail_description);

        freeTipView = (TextView) rootView.findViewById(R.id.product_detail_offline_free_tip);
        //学习指引,根据Guide_URL跳转到课程实体的网页所在路径，显示指引
        guideButton = (TextView) rootView.findViewById(R.id.product_detail_offline_guide);
        // Opens the study guide screen with the product's guide URL; taps before the product loads
        // are ignored.
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (courseProduct != null) {
                    Intent intent = new Intent(getActivity(), StudyGuideActivity.class);
                    intent.putExtra("guideUrl", courseProduct.getGuideUrl());
                    startActivity(intent);
                }
            }
        });

        //购买课程按钮，可见或隐藏并设置点击监听事件
        this.purchaseLayout = (RelativeLayout) rootView.findViewById(R.id.product_detail_offline_purchase_layout);
        this.examLayout = (RelativeLayout) rootView.findViewById(R.id.product_detail_offline_exam_layout);
        this.buyButton = (TextView) rootView.findViewById(R.id.product_detail_offline_buy);
        // The buy button only forwards to onBuyClick, which holds all login and eligibility
        // checks.
        this.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBuyClick();
            }
        });
        // The detail request is issued after all views are found, so the success callback can bind
        // into them straight away.
        CourseProductDetailRequest detailRequest = new CourseProductDetailRequest(EBApplication.getInstance().getMemberId(), getCourseProductId());
        getSpiceManager().execute(detailRequest, "", -1L,
                new ApiRequestListener(getActivity()) {
                    @Override
                    public void handleSuccess(Object response) {
                        AEBCourseProduct result = (AEBCourseProduct) response;
                        courseProduct = result;
                        // Binding happens in the callback, because the product only becomes
                        // available after the response arrives.
                        bindProduct();
                    }
                });
        return rootView;
    }

    @Override
    public void onDestroy() {
        //注销广播接收器
        super.onDestroy();
        // Unregisters from the same activity used in onCreate; this is called after
        // super.onDestroy.
        getActivity().unregisterReceiver(userChangeReceiver);
    }
}

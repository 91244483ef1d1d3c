/*
 * Shows the detail screen for a live-broadcast course and handles buying it. onCreateView binds
 * the views and requests the course detail by the id the base class read from the arguments. The
 * response fills the texts and images and stores the course in product and hasBought. The click
 * handlers and the purchase flow read those two fields. startPurchase checks login, then
 * certification level and membership for priced courses, before showing a confirmation dialog.
 * purchaseMembership sends the buy request and, on success, updates the visibility of the watch
 * and exam views and announces the purchase. A receiver registered in onCreate and unregistered in
 * onDestroy ends the loading indicator that onCreate starts.
 */
package com.telmevik.ebeauty.fragments.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.squareup.picasso.Callback;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.fragments.register.BroadCastConfirmFragment;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductBuyRequest;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductDetailRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.ExamPagerActivity;
import com.telmevik.ebeauty.ui.activity.WatchOnAirActivity;
import com.telmevik.ebeauty.util.AccountNavigator;
import com.telmevik.ebeauty.util.CourseState;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBRatioImageView;

public class BroadcastCourseProductDetailFragment extends CourseProductDeatailFragment
{
  /**
   * Inflated layout; the detail response checks it for null before touching any child view.
   */
  View                rootView;
  TextView            titleText;
  TextView            courseTimeText;
  TextView            hostPatternText;
  TextView            teacherNameText;
  TextView            teacherDescriptionText;
  TextView            descriptionText;
  TextView            freeHintText;
  private TextView    purchaseButton;
  /**
   * Stays null until the detail request succeeds, so every click handler that needs the course
   * returns early or does nothing before then.
   */
  AEBCourseProduct    product;

  EBRatioImageView    coverImage;
  ImageView           teacherAvatar;

  private TextView          watchButton;

  private RelativeLayout unboughtLayout;

  private RelativeLayout examLayout;

  /**
   * Set from the detail response, and forced to true after a successful buy request; it drives the
   * watch button and the exam and unbought layouts.
   */
  Boolean hasBought;


  /**
   * The key "courseProductId" must match the one the base class reads in onCreate; without these
   * arguments that read fails.
   */
  public static BroadcastCourseProductDetailFragment newInstance(long courseProductId)
  {
    Bundle args = new Bundle();
    args.putLong("courseProductId", courseProductId);

    BroadcastCourseProductDetailFragment instance = new BroadcastCourseProductDetailFragment();
    instance.setArguments(args);
    return instance;
  }


  private void setWatchButtonVisible(boolean bought)
  {
    watchButton.setVisibility(bought ? View.VISIBLE : View.GONE);
  }


  /**
   * Shows the unbought layout only when not bought, and the exam entry only when bought and an
   * exam exists. For example, bought=true with hasExam=false hides both layouts. The click
   * listener is replaced on each call.
   */
  private void updateExamState(boolean hasBought, boolean hasExam)
  {
    unboughtLayout.setVisibility(hasBought ? View.GONE : View.VISIBLE);
    examLayout.setVisibility(hasBought && hasExam ? View.VISIBLE : View.GONE);
    examLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (product == null)
          return;

        Intent intent = new Intent(getActivity(), ExamPagerActivity.class);
        intent.putExtra("courseProductId", product.getId());
        startActivity(intent);
      }
    });
  }


  @Override
  public final AEBCourseProduct getProduct()
  {
    return product;
  }


  /**
   * Only the two actions added in onCreate reach this receiver. For either action it toasts the
   * charge-result extra. It then ends the loading indicator in every case.
   */
  private BroadcastReceiver userChangeReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      if (action.equals("com.telmevik.ebeauty.USER_CHANGE")
              || action.equals("com.telmevik.ebeauty.Charge"))
      {
        String result = intent.getStringExtra("com.telmevik.ebeauty.charge.result");
        ToastUtil.show(getContext(), result, 2000);
      }

      stopLoading();
    }
  };


  /**
   * Checks run in this order: login, then, only for a non-null course priced above zero,
   * certification level, then membership. A free or not-yet-loaded course goes straight to the
   * confirmation dialog. Example: a member level of 0 against a course level of 1 shows the
   * certification prompt and stops.
   */
  public final void startPurchase()
  {
    if (!EBApplication.getInstance().isLoggedIn())
    {
      UiUtil.askToSignIn(this);
      return;
    }

    // Double.compare treats zero and negative prices alike, so both skip the member checks.
    if (product != null
            && Double.compare(product.getPrice(), 0) > 0)
    {
      if (EBApplication.getInstance().readMember().getDoctor() < product.getDoctor())
      {
        new AlertDialog.Builder(getContext())
          .setTitle("")
          .setMessage("本课程只限认证医师观看，您还没有认证，是否现在认证？")
          .setPositiveButton("去认证", new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
              AccountNavigator.openCertification(getContext());
            }
          })
          .setNegativeButton("取消", null)
          .setCancelable(true)
          .create().show();

        return;
      }

      if (!EBApplication.getInstance().readMember().getMemberShip().getIsMember())
      {
        new AlertDialog.Builder(getContext())
          .setTitle("")
          .setMessage("课程只限会员可以观看，是否现在购买会员？")
          .setPositiveButton("续费", new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
              AccountNavigator.openMembershipRenewal(getContext());
            }
          })
          .setNegativeButton("取消", null)
          .setCancelable(true)
          .create().show();

        return;
      }
    }

    // The confirmation dialog receives this fragment instance; the cast requires the host activity
    // to be an EBFragmentActivity.
    BroadCastConfirmFragment fragment = BroadCastConfirmFragment.newInstance(this);
    UiUtil.showDialog((EBFragmentActivity) getActivity(), fragment);
  }


  /**
   * Sends a CourseProductBuyRequest for the current member and course. The error, success and
   * failure paths each end the loading indicator started here.
   */
  public final void purchaseMembership()
  {
    showLoading();

    CourseProductBuyRequest request = new CourseProductBuyRequest(EBApplication.getInstance().getMemberId(), getCourseProductId());
    getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity())
    {
      @Override
      public void handleError(int httpCode, String msg)
      {
        super.handleError(httpCode, msg);
        stopLoading();
      }


      @Override
      public void handleSuccess(Object object)
      {
        AEBMemberAccount memberAccount = (AEBMemberAccount) object;

        stopLoading();

        // The returned member account is stored before the UI changes, so later reads of the
        // member see the purchase.
        EBApplication.getInstance().saveMemberAccount(memberAccount);

        hasBought = true;
        setWatchButtonVisible(hasBought);
        // With no loaded course the exam entry stays hidden, because hasExam is taken as false.
        updateExamState(hasBought, product != null && product.getHasExam());

        // Tells other receivers of the BuyCourse action that a purchase happened.
        sendBuyCourseBroadcast();
      }


      @Override
      public void onRequestFailure(SpiceException spiceException)
      {
        super.onRequestFailure(spiceException);
        stopLoading();
      }
    });
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The two request codes are checked independently; each opens its screen only when the result
    // is RESULT_OK.
    if (requestCode == 997
            && resultCode == Activity.RESULT_OK)
    {
      AccountNavigator.openLogin(getActivity());
    }

    if (requestCode == 2552 && resultCode == Activity.RESULT_OK)
    {
      AccountNavigator.navigateToCharge(getActivity());
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Only these two actions reach userChangeReceiver.
    IntentFilter filter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
    filter.addAction("com.telmevik.ebeauty.Charge");
    getActivity().registerReceiver(userChangeReceiver, filter);

    // The indicator started here is ended by the detail response or by the receiver.
    showLoading();
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_broadcast_course_product_detail, container, false);

    coverImage = (EBRatioImageView) rootView.findViewById(R.id.broadcast_course_product_cover);
    // The full picture loads into a separately inflated view. The dialog is built only in
    // onSuccess, so a failed load shows a toast and no empty dialog.
    coverImage.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (product == null)
          return;

        // 图片预览
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.broadcast_picture_show, null);
        EBRatioImageView iv = (EBRatioImageView) view.findViewById(R.id.picture_show);
        PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + product.getPicUrl())
                .placeholder(R.drawable.default_course_picture)
                .error(R.drawable.default_course_picture)
                .into(iv, new Callback()
                {
                  @Override
                  public void onSuccess()
                  {
                    Dialog dlg = new Dialog(getActivity());
                    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
                    dlg.setContentView(view);
                    dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //不加这句就不能填充屏幕
                    dlg.show();
                  }

                  @Override
                  public void onError()
                  {
                    ToastUtil.show(getContext(), "图片加载失败", 2000);
                  }
                });
      }
    });
    titleText = (TextView) rootView.findViewById(R.id.broadcast_course_title);
    courseTimeText = (TextView) rootView.findViewById(R.id.broadcast_course_time);
    hostPatternText = (TextView) rootView.findViewById(R.id.broadcast_host_pattern);

    teacherAvatar = (ImageView) rootView.findViewById(R.id.broadcast_name_avatar);
    teacherNameText = (TextView) rootView.findViewById(R.id.broadcast_name);
    teacherDescriptionText = (TextView) rootView.findViewById(R.id.broadcast_description);

    descriptionText = (TextView) rootView.findViewById(R.id.broadcast_course_description);

    watchButton = (TextView) rootView.findViewById(R.id.broadcast_course_detail_watch_button);
    freeHintText = (TextView) rootView.findViewById(R.id.free_hint);
    // Each later state check overwrites the message, so the toast reflects the matched state.
    // NOT_STARTED and FINISHED only show a message. ON_AIR also starts WatchOnAirActivity with the
    // course URL. Any other state toasts an empty string.
    watchButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (product != null)
        {
          String res = "";
          if (product.getState().equals(CourseState.NOT_STARTED))
              res = "直播还未开始";
          else
              res = "";
          if (product.getState().equals(CourseState.ON_AIR))
          {
            Intent intent = new Intent(getActivity(), WatchOnAirActivity.class);
            intent.putExtra("broadcastUrl", product.getUrl());
            startActivity(intent);
            res = "跳转直播页面中...";

          }
          if (product.getState().equals(CourseState.FINISHED))          res = "直播已结束";
          ToastUtil.show(getContext(), res, 2000);
        }
      }
    });

    unboughtLayout = (RelativeLayout) rootView.findViewById(R.id.broadcast_course_product_detail_unbought_layout);
    examLayout = (RelativeLayout) rootView.findViewById(R.id.broadcast_course_product_detail_exam_layout);

    purchaseButton = (TextView) rootView.findViewById(R.id.broadcast_course_detail_purchase_button);
    purchaseButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
          startPurchase();
      }
    });

    // The detail request is sent each time the view is created, so recreating the view refetches
    // the course.
    CourseProductDetailRequest request = new CourseProductDetailRequest(EBApplication.getInstance().getMemberId(),
            getCourseProductId());
    getSpiceManager().execute(request, "",
            -1L, new ApiRequestListener(getActivity())
    {
      @Override
      public void handleError(int httpCode, String msg)
      {
        super.handleError(httpCode, msg);
        stopLoading();
      }


      @Override
      public void handleSuccess(Object object)
      {
        AEBCourseProduct broadcastCourseProduct = (AEBCourseProduct) object;
        // product is stored before the null checks, so it is kept even if the view is gone when
        // the response arrives.
        product = broadcastCourseProduct;


        stopLoading();

        if (rootView == null || broadcastCourseProduct == null)
          return;

        PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + broadcastCourseProduct.getPicUrl())
                .placeholder(R.drawable.default_course_picture)
                .error(R.drawable.default_course_picture)
                .fit()
                .centerCrop()
                .into(coverImage);
        // The title is prefixed with the "[直播] " tag before the course name.
        titleText.setText("[直播] " + broadcastCourseProduct.getName());
        courseTimeText.setText(broadcastCourseProduct.getCourseTime());
        hostPatternText.setText(broadcastCourseProduct.getHostPattern());

        // The teacher name, description and avatar are filled only when the course has a teacher;
        // otherwise those views keep their layout contents.
        if (broadcastCourseProduct.getTeacher() != null)
        {
          teacherNameText.setText(broadcastCourseProduct.getTeacher().getName());
          teacherDescriptionText.setText(broadcastCourseProduct.getTeacher().getDescription());

          PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + broadcastCourseProduct.getTeacher().getPicUrl())
                  .into(teacherAvatar);
        }

        descriptionText.setText(broadcastCourseProduct.getDescription());

        hasBought = broadcastCourseProduct.getHasBought();
        setWatchButtonVisible(hasBought);
        updateExamState(hasBought, broadcastCourseProduct.getHasExam());

        // Only an exact zero price sets the free-course hint; other prices leave the hint text
        // unchanged.
        if (broadcastCourseProduct.getPrice() == 0)
        {
            freeHintText.setText("该课程为免费课程");
        }
      }


      @Override
      public void onRequestFailure(SpiceException spiceException)
      {
        super.onRequestFailure(spiceException);
        stopLoading();
      }
    });

    return rootView;
  }


  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }


  @Override
  public void onDestroy()
  {
    // Pairs with the registration in onCreate and goes through the activity that registered the
    // receiver.
    getActivity().unregisterReceiver(userChangeReceiver);
    super.onDestroy();
  }


  @Override
  public void onResume()
  {
    super.onResume();
  }
}

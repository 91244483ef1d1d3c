/*
 * Shows one on-demand course that loadProduct fetches, and lets the member buy it and study its
 * units. Each load stores product, and showProduct rebuilds the cover, texts and unit list from
 * it. The purchase button, a locked unit and the trial viewer's buy button all lead into
 * startPurchase, and a successful buy reloads the product. Opening a unit starts a server session
 * whose id stays in sessionId until finishUnit returns it, either when the video completes or when
 * the picture viewer returns. The player's gesture listeners are wired once in onCreateView, and
 * onResume and onPause switch the orientation helper on and off.
 */
package com.telmevik.ebeauty.fragments.course;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.common.AEBPhotoBrowser.ViewPagerActivity;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.AEBDemandCourseChapter;
import com.telmevik.ebeauty.entity.AEBDemandCourseChapterUnit;
import com.telmevik.ebeauty.entity.AEBMemberAccount;
import com.telmevik.ebeauty.entity.AEBUnitSession;
import com.telmevik.ebeauty.fragments.register.DemandConfirmFragment;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductBuyRequest;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductDetailRequest;
import com.telmevik.ebeauty.network.serviceimpl.FinishUnitRequest;
import com.telmevik.ebeauty.network.serviceimpl.StartUnitSessionRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.polyv.player.PolyvPlayerLightView;
import com.telmevik.ebeauty.polyv.player.PolyvPlayerProgressView;
import com.telmevik.ebeauty.polyv.player.PolyvPlayerVolumeView;
import com.telmevik.ebeauty.polyv.util.OrientationHelper;
import com.telmevik.ebeauty.util.AccountNavigator;
import com.telmevik.ebeauty.util.ToastUtil;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBRatioImageView;

import java.util.ArrayList;

/**
 * Detail screen for an on-demand course: the description, the chapters with their units, the
 * trial pictures and buying. A unit starts a unit session; its pictures open in ViewPagerActivity,
 * which reports the progress, and its video plays in polyv_video_view (see playVideo). The unit
 * session is finished when the unit ends.
 */
public class DemandCourseProductDetailFragment extends CourseProductDeatailFragment
{
  /** ViewPagerActivity's button on the last trial picture: the user wants to buy the course. */
  public static final int CHARGE_RESULT_CODE = 2;
  /** ViewPagerActivity's button on any other picture. */
  public static final int RESULT_CODE_CANCEL = 3;

  /**
   * Request codes for the two ViewPagerActivity launches, so onActivityResult can tell the trial
   * pictures from a unit's pictures.
   */
  static final int REQUEST_TRIAL = 1001;
  static final int REQUEST_UNIT = 1002;

  /**
   * Views found in onCreateView; loadProduct's callback checks rootView before it touches any of
   * them.
   */
  View                rootView;
  EBRatioImageView    coverImage;
  PolyvVideoView      videoView;
  PolyvPlayerLightView    lightView;
  PolyvPlayerVolumeView   volumeView;
  PolyvPlayerProgressView progressView;
  OrientationHelper   orientationHelper;
  /** The volume as the volume overlay shows it, 0-100. */
  int                 volumePercent;
  TextView            titleText;
  TextView            teacherText;
  TextView            dateText;
  TextView            freeHintText;
  TextView            trialButton;
  LinearLayout        unitListHolder;
  View                unboughtLayout;
  AEBCourseProduct    product;
  /**
   * Set from the product in showProduct and to true after a buy; openUnit and updateBoughtState
   * read it.
   */
  Boolean             hasBought = false;
  /** The running unit session, 0 when none. */
  Long                sessionId = 0L;
  /**
   * The vid that playVideo last handed to the player.
   */
  String              vid;


  /**
   * The id is stored under "courseProductId", the key the base class reads in onCreate.
   */
  public static DemandCourseProductDetailFragment newInstance(long courseProductId)
  {
    Bundle args = new Bundle();
    args.putLong("courseProductId", courseProductId);

    DemandCourseProductDetailFragment instance = new DemandCourseProductDetailFragment();
    instance.setArguments(args);
    return instance;
  }


  /**
   * Null until the first loadProduct succeeds.
   */
  @Override
  public final AEBCourseProduct getProduct()
  {
    return product;
  }


  /**
   * Asks to confirm studying the course; DemandConfirmFragment then calls checkBuyAccess or
   * checkMembership.
   */
  public final void startPurchase()
  {
    // The cast requires the host activity to be an EBFragmentActivity.
    UiUtil.showDialog((EBFragmentActivity) getActivity(), DemandConfirmFragment.newInstance(this));
  }


  /** A signed-out user is asked to sign in (request code 997). */
  public final void checkBuyAccess()
  {
    UiUtil.askToSignIn(this);
  }


  /**
   * For a priced course, a doctor level below the course's asks for certification and a
   * non-member is offered membership; otherwise the course is bought.
   */
  public final void checkMembership()
  {
    // A free course (price 0), or a product not yet loaded, skips both checks and goes straight to
    // buyCourse.
    if (product != null && Double.compare(product.getPrice(), 0) > 0)
    {
      // For example, a member at level 0 and a course needing level 1 gets the certification
      // prompt, and the purchase stops there.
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

      // getIsMember is unboxed here, so the stored member must carry a membership with the flag
      // set.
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

    // Reached for free courses and for members who pass both checks.
    buyCourse();
  }


  /**
   * Buys the course; on success the returned account is saved, the units open and BuyCourse is
   * broadcast.
   */
  final void buyCourse()
  {
    // The loading indicator is stopped in each of the three outcomes: error, success and request
    // failure.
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
        stopLoading();
        // The response is cast to AEBMemberAccount and stored on the application, so later reads
        // of the member see the account after the purchase.
        EBApplication.getInstance().saveMemberAccount((AEBMemberAccount) object);

        // The local flag and the purchase layout are updated before the reload, so the screen
        // changes without waiting for the second request.
        hasBought = true;
        updateBoughtState();
        // The units open now: reload them
        loadProduct();

        // Sent last, after the local state is already updated.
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


  private void updateBoughtState()
  {
    // The purchase layout shows only while unbought. The trial button needs both an unbought
    // course and at least one trial page: a bought course hides it even with trial pages, and an
    // unbought course with an empty list hides it too.
    unboughtLayout.setVisibility(hasBought ? View.GONE : View.VISIBLE);
    boolean hasTrial = product != null && product.getTrialPageUrls() != null && !product.getTrialPageUrls().isEmpty();
    trialButton.setVisibility(!hasBought && hasTrial ? View.VISIBLE : View.GONE);
  }


  /** A unit opens once the course is bought or the unit is free, and when it is not locked. */
  final void openUnit(AEBDemandCourseChapterUnit unit)
  {
    // A paid unit of an unbought course opens the purchase dialog instead. getIsFree is unboxed,
    // so every unit must carry that flag.
    if (!hasBought && !unit.getIsFree())
    {
      startPurchase();
      return;
    }
    // Boolean.TRUE.equals treats a missing lock flag as unlocked.
    if (Boolean.TRUE.equals(unit.getIsLock()))
    {
      ToastUtil.show(getContext(), "请先学完前面的小节", 2000);
      return;
    }

    // The session is started on the server before anything plays, so each unit view has its own id
    // for finishUnit.
    StartUnitSessionRequest request = new StartUnitSessionRequest(unit.getId(), EBApplication.getInstance().getMemberId());
    getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity())
    {
      @Override
      public void handleSuccess(Object object)
      {
        AEBUnitSession session = (AEBUnitSession) object;
        // Stored before the media is chosen, so both the video path and the picture path finish
        // this same session.
        sessionId = session.getUsId();
        // A non-empty vid takes priority over page URLs. A session with neither opens nothing, yet
        // still keeps its id in sessionId.
        if (session.getVid() != null && session.getVid().length() > 0)
        {
          playVideo(session);
        }
        else if (session.getPageUrls() != null && !session.getPageUrls().isEmpty())
        {
          // The viewer reports the page reached under this session.
          Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
          intent.putStringArrayListExtra("picutre_list", new ArrayList<String>(session.getPageUrls()));
          // watchPoint is the page index to resume at; a missing one starts at page 0.
          intent.putExtra("picutre_index", session.getWatchPoint() == null ? 0 : session.getWatchPoint().intValue());
          intent.putExtra("current_session_id", sessionId);
          // The buy button stays hidden for a unit's pictures; only the trial launch turns it on.
          intent.putExtra("IS_SHOW_BUTTON", false);
          startActivityForResult(intent, REQUEST_UNIT);
        }
      }
    });
  }


  /**
   * Plays the session's vid in polyv_video_view; its completion finishes the unit (initPlayer).
   */
  protected void playVideo(AEBUnitSession session)
  {
    // Hiding the cover and showing the player swaps the header area. The listeners set in
    // initPlayer are already attached to this view.
    vid = session.getVid();
    coverImage.setVisibility(View.GONE);
    videoView.setVisibility(View.VISIBLE);
    videoView.setVid(vid);
  }


  /**
   * The player's listeners: completion finishes the unit, a video that can't play says so. The
   * overlays follow the gestures on the video: up and down on the left half change the brightness,
   * on the right half the volume (1% a step), a horizontal swipe seeks (a second a step) and a tap
   * hides them. The orientation helper turns the screen with the device.
   */
  private void initPlayer()
  {
    // Set once in onCreateView before any vid is given, so they apply to every video this screen
    // plays.
    videoView.setOnCompletionListener(new IPolyvOnCompletionListener2()
    {
      @Override
      public void onCompletion()
      {
        finishUnit();
      }
    });
    videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2()
    {
      @Override
      public boolean onVideoPlayError(int errorType)
      {
        // The error type is shown in the toast exactly as received.
        ToastUtil.show(getContext(), "视频无法播放(" + errorType + ")", 2000);
        return true;
      }
    });
    videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        // Each gesture callback moves one step and ignores both of its flags.
        changeBrightness(1);
      }
    });
    videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        changeBrightness(-1);
      }
    });
    videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        changeVolume(1);
      }
    });
    videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        changeVolume(-1);
      }
    });
    videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        // A swipe moves one second, and seekBy clamps the result to the video's length.
        seekBy(-1000);
      }
    });
    videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener()
    {
      @Override
      public void callback(boolean fingerUp, boolean visible)
      {
        seekBy(1000);
      }
    });
    videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener()
    {
      @Override
      public void callback(boolean goonPlay, boolean toolboxVisible)
      {
        // A tap hides all three overlays at once.
        lightView.hide();
        volumeView.hide();
        progressView.setVisibility(View.GONE);
      }
    });
    AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    // Converts the stream's step scale to 0-100 with integer division. For example, 7 of 15 steps
    // gives 700 / 15 = 46.
    volumePercent = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    orientationHelper = new OrientationHelper(getActivity());
    orientationHelper.setOrientationState(true, false);
  }


  final void changeBrightness(int delta)
  {
    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
    // A window that follows the system brightness (-1) starts from the middle.
    int percent = Math.max(1, Math.min(100, (int) ((params.screenBrightness < 0 ? 0.5f : params.screenBrightness) * 100) + delta));
    // Example: a window at -1 reads as 0.5, so one step up gives 50 + 1 = 51, and 0.51 is written
    // back. The clamp to 1-100 keeps the brightness from reaching 0.
    params.screenBrightness = percent / 100f;
    getActivity().getWindow().setAttributes(params);
    lightView.updatePercent(percent, false);
  }


  final void changeVolume(int delta)
  {
    AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    // The running value is the percent, not the stream step, so small steps accumulate even when
    // they don't reach a new stream step.
    volumePercent = Math.max(0, Math.min(100, volumePercent + delta));
    // Example: 51% of a 15-step stream gives 765 / 100 = 7. Flags 0 keeps the system volume panel
    // hidden; the overlay shows the level instead.
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, volumePercent * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
    volumeView.updatePercent(volumePercent, false);
  }


  final void seekBy(int delta)
  {
    // Example: at 500 ms a left swipe gives -500, which is clamped to 0. Near the end, a right
    // swipe stops at getDuration().
    int position = Math.max(0, Math.min(videoView.getDuration(), videoView.getCurrentPosition() + delta));
    videoView.seekTo(position);
    progressView.setTime(position);
    progressView.setVisibility(View.VISIBLE);
  }


  @Override
  public void onResume()
  {
    super.onResume();
    // The helper follows the device only while the screen is in front; onPause disables it again
    // and pauses the video.
    orientationHelper.enable();
  }


  @Override
  public void onPause()
  {
    super.onPause();
    orientationHelper.disable();
    videoView.pause();
  }


  @Override
  public void onDestroyView()
  {
    // The player is released before the base class tears the view down.
    videoView.destroy();
    super.onDestroyView();
  }


  /** Ends the running unit session; the unit then counts as learned. */
  public final void finishUnit()
  {
    // With no running session there is nothing to report, for example on a viewer return after the
    // video already completed.
    if (sessionId == 0)
      return;
    FinishUnitRequest request = new FinishUnitRequest(sessionId, EBApplication.getInstance().getMemberId());
    // Cleared before the request is sent, so a second call for the same session returns here
    // without sending again.
    sessionId = 0L;
    getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity())
    {
      // Success changes no local state; the unit list is not reloaded here.
      @Override
      public void handleSuccess(Object object)
      {
      }
    });
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A positive answer to the sign-in prompt opens the login screen.
    if (requestCode == 997 && resultCode == Activity.RESULT_OK)
    {
      AccountNavigator.openLogin(getActivity());
    }

    if (requestCode == 2552 && resultCode == Activity.RESULT_OK)
    {
      AccountNavigator.navigateToCharge(getActivity());
    }

    // The button on the last trial picture leads to buying.
    if (requestCode == REQUEST_TRIAL && resultCode == CHARGE_RESULT_CODE)
    {
      startPurchase();
    }

    // Any return from a unit's pictures ends its session, whatever the result code.
    if (requestCode == REQUEST_UNIT)
    {
      finishUnit();
    }
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_demand_course_product_detail, container, false);

    coverImage = (EBRatioImageView) rootView.findViewById(R.id.demand_course_play);
    videoView = (PolyvVideoView) rootView.findViewById(R.id.polyv_video_view);
    lightView = (PolyvPlayerLightView) rootView.findViewById(R.id.polyv_player_light_view);
    volumeView = (PolyvPlayerVolumeView) rootView.findViewById(R.id.polyv_player_volume_view);
    progressView = (PolyvPlayerProgressView) rootView.findViewById(R.id.polyv_player_progress_view);
    // initPlayer uses videoView and the three overlays found just above, so it must stay after
    // these lookups.
    initPlayer();
    titleText = (TextView) rootView.findViewById(R.id.course_title);
    teacherText = (TextView) rootView.findViewById(R.id.teacher_name);
    dateText = (TextView) rootView.findViewById(R.id.date_text);
    freeHintText = (TextView) rootView.findViewById(R.id.free_hint);
    unitListHolder = (LinearLayout) rootView.findViewById(R.id.tab_demand_course_unit_list_holder);
    // unboughtLayout and trialButton are read by updateBoughtState, which runs once the product
    // arrives.
    unboughtLayout = rootView.findViewById(R.id.broadcast_course_product_detail_unbought_layout);

    trialButton = (TextView) rootView.findViewById(R.id.btn_trial);
    trialButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
        // product is read at click time, and its trial URLs are copied into the ArrayList the
        // extra needs.
        intent.putStringArrayListExtra("picutre_list", new ArrayList<String>(product.getTrialPageUrls()));
        intent.putExtra("picutre_index", 0);
        // With the button shown, the viewer can return CHARGE_RESULT_CODE, which onActivityResult
        // turns into startPurchase.
        intent.putExtra("IS_SHOW_BUTTON", true);
        startActivityForResult(intent, REQUEST_TRIAL);
      }
    });
    rootView.findViewById(R.id.broadcast_course_detail_purchase_button).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        startPurchase();
      }
    });

    // The first load starts with the view; buyCourse calls loadProduct again after a purchase.
    loadProduct();

    return rootView;
  }


  final void loadProduct()
  {
    showLoading();
    CourseProductDetailRequest request = new CourseProductDetailRequest(EBApplication.getInstance().getMemberId(),
            getCourseProductId());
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
        stopLoading();
        // product is stored even when the view is gone; only the rebuild is skipped then.
        product = (AEBCourseProduct) object;
        if (rootView == null || product == null)
          return;
        showProduct();
      }


      @Override
      public void onRequestFailure(SpiceException spiceException)
      {
        super.onRequestFailure(spiceException);
        stopLoading();
      }
    });
  }


  private void showProduct()
  {
    // The product's picture path is appended to the server base, and the default picture covers
    // both loading and failure.
    PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + product.getPicUrl())
            .placeholder(R.drawable.default_course_picture)
            .error(R.drawable.default_course_picture)
            .fit()
            .centerCrop()
            .into(coverImage);
    titleText.setText("[点播] " + product.getName());
    if (product.getTeacher() != null)
      teacherText.setText(UiUtil.teacherLabel(product.getTeacher().getName()));
    dateText.setText(product.getPublishDate());
    // Compared exactly with 0, so only a zero price shows the free hint.
    if (product.getPrice() == 0)
      freeHintText.setText("该课程为免费课程");

    // The server's flag replaces the local value, including the true that buyCourse set.
    hasBought = product.getHasBought();
    updateBoughtState();

    // Cleared first, so a reload after a purchase does not duplicate chapters.
    unitListHolder.removeAllViews();
    if (product.getChapters() == null)
      return;
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    for (AEBDemandCourseChapter chapter : product.getChapters())
    {
      TextView chapterView = (TextView) inflater.inflate(R.layout.item_demand_course_chapter, unitListHolder, false);
      chapterView.setText(chapter.getTitle());
      unitListHolder.addView(chapterView);
      if (chapter.getUnits() == null)
        continue;
      // Numbering restarts at 1 in each chapter: two chapters of three units read 1-3 and 1-3.
      int serial = 1;
      for (final AEBDemandCourseChapterUnit unit : chapter.getUnits())
      {
        View unitView = inflater.inflate(R.layout.item_demand_course_unit, unitListHolder, false);
        ((TextView) unitView.findViewById(R.id.holder_unit_serial)).setText(serial++ + ".");
        ((TextView) unitView.findViewById(R.id.holder_unit_title)).setText(unit.getTitle());
        ((ImageView) unitView.findViewById(R.id.holder_unit_isFree_img)).setVisibility(unit.getIsFree() ? View.VISIBLE : View.GONE);
        ((ImageView) unitView.findViewById(R.id.holder_unit_isLock_img)).setVisibility(Boolean.TRUE.equals(unit.getIsLock()) ? View.VISIBLE : View.GONE);
        ((ImageView) unitView.findViewById(R.id.holder_unit_play_img)).setVisibility(unit.getIsFinished() ? View.VISIBLE : View.GONE);
        // unit is final, so each row's listener captures that row's unit.
        unitView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            openUnit(unit);
          }
        });
        unitListHolder.addView(unitView);
      }
    }
  }
}

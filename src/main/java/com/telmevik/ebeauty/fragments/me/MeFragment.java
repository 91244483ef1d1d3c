/*
 * Builds the account screen: a header with the member's name, category, region, membership expiry
 * and avatar, plus rows that open other screens or log out. onResume reads the cached member, and
 * refreshUser either clears the header for a guest or fetches the member from the server. That
 * fetch's success callback sets loggedIn, which several rows and the charge-history menu check
 * before opening their screen. A receiver registered in onCreate and removed in onDestroy reacts
 * to user-change and charge-result broadcasts, including the user-change broadcast this fragment
 * sends itself after logout.
 */
package com.telmevik.ebeauty.fragments.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.api.MemberResult;
import com.telmevik.ebeauty.network.serviceimpl.GetMemberInfoRequest;
import com.telmevik.ebeauty.network.serviceimpl.LogoutRequest;
import com.telmevik.ebeauty.network.serviceimpl.UnbindClientIdRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.ui.activity.AboutActivity;
import com.telmevik.ebeauty.ui.activity.ChangePasswordActivity;
import com.telmevik.ebeauty.ui.activity.HelpActivity;
import com.telmevik.ebeauty.ui.activity.MyMessageActivity;
import com.telmevik.ebeauty.ui.activity.MyTeachCourseActivity;
import com.telmevik.ebeauty.ui.activity.RecommendActivity;
import com.telmevik.ebeauty.ui.activity.TransactionActivity;
import com.telmevik.ebeauty.ui.activity.UserInfoActivity;
import com.telmevik.ebeauty.util.AccountNavigator;
import com.telmevik.ebeauty.util.ToastUtil;

import app.logging.util.Logger;
import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout userInfoLayout;
    private RelativeLayout orderLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout aboutLayout;
    private TextView recommendView;
    RelativeLayout messageLayout;
    RelativeLayout teachCourseLayout;

    TextView logoutButton;

    /**
     * Last known member. When it is null or has an id of 0, refreshUser treats the user as logged
     * out.
     */
    AEBMember member;
    /**
     * Becomes true only when fetchMemberInfo succeeds, and false on a reset or a logout. Guarded
     * rows and the charge-history item use it to send guests to login.
     */
    boolean loggedIn;

    View rootView;

    private final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The two actions are tested independently, and each refreshes the header in its own
            // way.
            if (action.equals("com.telmevik.ebeauty.USER_CHANGE")) {
                // Re-runs refreshUser against the current member field, which this fragment sets
                // to null on logout.
                refreshUser();
            }
            if (action.equals("com.telmevik.ebeauty.Charge")) {
                String result = intent.getStringExtra("com.telmevik.ebeauty.charge.result");
                // The charge result text is shown as a toast with duration 2000. The member is
                // then fetched again so the new membership expiry appears in the header.
                ToastUtil.show(getContext(), result, 2000);
                fetchMemberInfo();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.title_me);
    }

    @Override
    public void onClick( View v) {
        Logger.d("click " + v.getId());
        // Each case matches a row id bound in onCreateView; any other id does nothing.
        switch (v.getId()) {
            case R.id.logout:
                // Logout asks for confirmation first, and the request is sent only from the
                // positive button.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setMessage(getText(R.string.dialog_message_log_out));
                dialogBuilder.setTitle(getText(R.string.action_logout));
                dialogBuilder.setPositiveButton(getText(R.string.action_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final LogoutRequest request = new LogoutRequest(EBApplication.getInstance().getMemberId());
                        // The id is captured before the request so that the unbind call, which
                        // runs after clearMember, uses the id of the user who logged out.
                        final Long userId = EBApplication.getInstance().getMemberId();
                        // Only success is overridden, so a failed logout goes through the base
                        // listener and leaves the local login state unchanged.
                        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()){
                            @Override
                            public void handleSuccess(Object data) {
                                // Local state is cleared before refreshUser so that it takes the
                                // logged-out branch and resets the header.
                                EBApplication.getInstance().clearMember();
                                loggedIn = false;
                                member = null;
                                refreshUser();
                                // Unbinding the client id runs only after logout succeeds. Its
                                // result is just logged and does not change the screen.
                                UnbindClientIdRequest unbindRequest = new UnbindClientIdRequest(userId);
                                getSpiceManager().execute(unbindRequest, "", -1L, new ApiRequestListener(getActivity()) {
                                    @Override
                                    public void handleSuccess(Object data) {
                                        Log.i("unbindClient", "解绑userId：" + userId + "成功");
                                    }
                                });
                                // This user-change broadcast also reaches this fragment's own
                                // receiver, which calls refreshUser again with member null and
                                // resets the header once more.
                                Intent broadcastIntent = new Intent("com.telmevik.ebeauty.USER_CHANGE");
                                broadcastIntent.setPackage(getActivity().getPackageName());
                                getActivity().sendBroadcast(broadcastIntent);
                            }
                        });
                        // The dialog closes immediately, without waiting for the logout response.
                        dialog.dismiss();
                    }
                });
                dialogBuilder.setNegativeButton(getText(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                break;
            case R.id.recommend:
                // Recommend, courses, change password, coupons and user info all share this guard:
                // a guest gets a not-logged-in toast and is sent to login instead.
                if (!loggedIn) {
                    ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                    AccountNavigator.openLogin(getActivity());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), RecommendActivity.class));
                }
                break;
            case R.id.member_course:
                if (!loggedIn) {
                    ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                    AccountNavigator.openLogin(getActivity());
                } else {
                    AccountNavigator.openCourses(getActivity());
                }
                break;
            case R.id.member_message:
                // Messages, teaching courses, help and about open without checking loggedIn.
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.member_change_password:
                if (!loggedIn) {
                    ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                    AccountNavigator.openLogin(getActivity());
                } else{
                    getActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                }
                break;
            case R.id.teaching_course:
                startActivity(new Intent(getActivity(), MyTeachCourseActivity.class));
                break;
            case R.id.member_coupon:
                if (!loggedIn) {
                    ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                    AccountNavigator.openLogin(getActivity());
                } else{
                    AccountNavigator.openCoupons(getActivity());
                }
                break;
            case R.id.member_info:
                if (!loggedIn) {
                    ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                    AccountNavigator.openLogin(getActivity());
                } else{
                    getActivity().startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.member_help:
                getActivity().startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.member_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onPrepareOptionsMenu and onOptionsItemSelected handle the charge-history item.
        setHasOptionsMenu(true);

        IntentFilter intentFilter = new IntentFilter("com.telmevik.ebeauty.USER_CHANGE");
        intentFilter.addAction("com.telmevik.ebeauty.Charge");
        // The receiver is registered on the activity for the fragment's whole life, so it can fire
        // before onCreateView has run. The unregister in onDestroy must stay paired with this
        // call.
        getActivity().registerReceiver(userReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment is the click listener for every row bound here, so each id must have a
        // case in onClick.
        rootView = inflater.inflate(R.layout.me_fragment, container, false);
        userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.member_info);
        userInfoLayout.setOnClickListener(this);
        orderLayout = (RelativeLayout) rootView.findViewById(R.id.member_course);
        orderLayout.setOnClickListener(this);
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.member_coupon);
        couponLayout.setOnClickListener(this);
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.member_message);
        messageLayout.setOnClickListener(this);
        changePasswordLayout = (RelativeLayout) rootView.findViewById(R.id.member_change_password);
        changePasswordLayout.setOnClickListener(this);
        teachCourseLayout = (RelativeLayout) rootView.findViewById(R.id.teaching_course);
        teachCourseLayout.setOnClickListener(this);
        helpLayout = (RelativeLayout) rootView.findViewById(R.id.member_help);
        helpLayout.setOnClickListener(this);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.member_about);
        aboutLayout.setOnClickListener(this);
        logoutButton = (TextView) rootView.findViewById(R.id.logout);
        logoutButton.setOnClickListener(this);
        recommendView = (TextView) rootView.findViewById(R.id.recommend);
        recommendView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run against the same activity the receiver was registered on in onCreate.
        getActivity().unregisterReceiver(userReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // charge history menu item
        if (id == 512) {
            if (!loggedIn) {
                ToastUtil.show(getContext(), getString(R.string.error_not_login), 2000);
                AccountNavigator.openLogin(getActivity());
            } else {
                getActivity().startActivity(new Intent(getActivity(), TransactionActivity.class));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so the charge-history item is not added again each time the
        // menu is prepared. The item is always shown as an action.
        menu.clear();
        MenuItemCompat.setShowAsAction(menu.add(256, 512, 1, R.string.action_charge_history), MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached member is re-read on every resume, so a login or logout done on another
        // screen shows up here.
        member = EBApplication.getInstance().readMember();
        refreshUser();
    }
    final void refreshUser() {
        // An id of 0 counts the same as no member. Otherwise the server is asked for fresh data,
        // and loggedIn keeps its old value until that call succeeds.
        if (member == null || member.getId() == 0) {
            loggedIn = false;
            resetMemberViews();
        } else{
            fetchMemberInfo();
        }
    }

    private void resetMemberViews() {
        // rootView is still null if a broadcast arrives after onCreate registered the receiver but
        // before onCreateView ran.
        if(rootView != null) {
            TextView nickName = (TextView) rootView.findViewById(R.id.member_name);
            nickName.setText(R.string.not_login);
            TextView des = (TextView) rootView.findViewById(R.id.member_category);
            des.setText(R.string.nav_me);
            TextView member_phone = (TextView) rootView.findViewById(R.id.member_phone);
            member_phone.setText("");
            TextView vip_period = (TextView) rootView.findViewById(R.id.vip_period);
            vip_period.setText("");

            ImageView member_level_icon = (ImageView) rootView.findViewById(R.id.member_level_icon);
            member_level_icon.setVisibility(View.GONE);

            CircleImageView avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);

            avatarView.setImageResource(R.drawable.ic_launcher);
            // For a guest, the change-password, teaching-course and message rows and the logout
            // button are hidden. fetchMemberInfo shows them again, but shows the teaching row only
            // when the member has teaching courses.
            View informationLayout = rootView.findViewById(R.id.member_change_password);
            informationLayout.setVisibility(View.GONE);
            View noLoginLayout = rootView.findViewById(R.id.teaching_course);
            noLoginLayout.setVisibility(View.GONE);

            messageLayout.setVisibility(View.GONE);

            logoutButton.setVisibility(View.GONE);
        }
    }
    final void fetchMemberInfo() {
        // The member id comes from EBApplication, not from the member field.
        GetMemberInfoRequest memberInfoRequest = new GetMemberInfoRequest(EBApplication.getInstance().getMemberId());
        getSpiceManager().execute(memberInfoRequest, "", -1L, new ApiRequestListener<AEBMember, MemberResult>(getActivity()){
            @Override
            public void handleSuccess(AEBMember member) {
                // The fresh member replaces both this field and the copy saved through
                // EBApplication.
                MeFragment.this.member = member;
                EBApplication.getInstance().saveMember(MeFragment.this.member);
                loggedIn = true;
                // Login state is updated even without a view; only the view updates below need
                // rootView.
                if(rootView != null) {
                    TextView nickName = (TextView) rootView.findViewById(R.id.member_name);

                    nickName.setText(MeFragment.this.member.getName());
                    TextView des = (TextView) rootView.findViewById(R.id.member_category);

                    des.setText(MeFragment.this.member.getCategoryName());
                    TextView member_region = (TextView) rootView.findViewById(R.id.member_phone);
                    member_region.setText(MeFragment.this.member.getRegionName());
                    TextView vip_period =  (TextView) rootView.findViewById(R.id.vip_period);
                    // The expiry line is filled only for an active membership. Otherwise
                    // vip_period keeps whatever text it already had.
                    if(MeFragment.this.member.getMemberShip()!=null && MeFragment.this.member.getMemberShip().getIsMember()) vip_period.setText("有效期至：" + MeFragment.this.member.getMemberShip().getExpireDate());
                    ImageView member_level_icon = (ImageView) rootView.findViewById(R.id.member_level_icon);

                    member_level_icon.setVisibility(View.VISIBLE);

                    CircleImageView avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
                    // The avatar URL is the service base joined with the relative picUrl. A null
                    // or empty picUrl keeps the current image. The image is cropped to the view's
                    // size once it has been laid out.
                    if(MeFragment.this.member.getPicUrl()!=null && !"".equals(MeFragment.this.member.getPicUrl()))
                        PicassoHelper.getPicasso().load("http://app.service.example/EBeauty" + MeFragment.this.member.getPicUrl())
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .fit()
                                .centerCrop()
                                .into(avatarView);
                    logoutButton.setVisibility(View.VISIBLE);
                    View accountLayout = rootView.findViewById(R.id.member_change_password);
                    accountLayout.setVisibility(View.VISIBLE);
                    // The teaching-course row follows the member's flag each time, so it can
                    // appear or disappear after a refetch.
                    if(MeFragment.this.member.getHasTeachingCourses()) teachCourseLayout.setVisibility(View.VISIBLE);
                    else teachCourseLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

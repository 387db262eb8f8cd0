/*
 * A profile screen that shows the current user's avatar, name, phone and membership texts and
 * sends taps on its menu entries to other screens. The data comes from Session.getUserInfo in init
 * and from UserInfo events that reach updateView on the main thread. Every tap first checks login,
 * and a logged-out user is sent to the login route whatever was tapped. Logging out asks for
 * confirmation, saves study time, then calls UserInfo.notifyUserInfoChange with null.
 */
package com.velrevex.module_mine.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.CommonDialog;
import app.route.Router;
import app.session.Session;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.velrevex.lib_common.application.ApplicationLike;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.change_password.view.ChangePasswordActivity;
import com.velrevex.module_mine.contact_us.view.ContactUsActivity;
import com.velrevex.module_mine.eye_setting.view.EyeSettingActivity;
import com.velrevex.module_mine.my_collect.view.MyCollectActivity;
import com.velrevex.module_mine.play_record.view.PlayRecordActivity;
import com.velrevex.module_mine.school_card.view.SchoolCardActivity;
import com.velrevex.module_mine.study_card.view.StudyCardActivity;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;
import com.velrevex.module_mine.user_info.view.UserInfoActivity;
import com.velrevex.module_mine.vip.view.BuyVipActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_phone)
    public TextView tvPhone;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_vip)
    public TextView tvVip;

    /**
     * Shown only while the user is logged in; updateView toggles it.
     */
    @BindView(R2.id.tv_exit)
    public TextView tvExit;


    @Override
    public int setLayoutResourceID() {
        return R.layout.mine_fragment_mine;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Registration comes before the first draw, so user changes posted after init still reach
        // updateView.
        registerEventBus();
        updateView(Session.getUserInfo());
    }


    @OnClick({R2.id.iv_head, R2.id.iv_right_arrows, R2.id.tv_name, R2.id.tv_phone, R2.id.tv_vip,
            R2.id.tv_collect, R2.id.tv_record, R2.id.tv_error, R2.id.tv_study_card,
            R2.id.tv_school_card, R2.id.tv_trading_record, R2.id.tv_eyes,
            R2.id.tv_password, R2.id.tv_contact, R2.id.tv_exit,R2.id.tv_message,R2.id.tv_private})
    public void onClick(View v) {
        // The user is read fresh on each click, so a login or logout since the last draw is taken
        // into account.
        final UserInfo userInfo = Session.getUserInfo();
        final int id = v.getId();
        // The login check comes before the id dispatch, so all seventeen entries, exit and the two
        // web pages among them, open the login route while logged out.
        if (!userInfo.isLogin()) {
            //未登陆
            Router.getInstance().open("/module_user/login");

        } else {
            // Four separate views (avatar, arrow, name and phone) all open the user info screen.
            if (id == R.id.iv_head || id == R.id.iv_right_arrows || id == R.id.tv_name || id == R.id.tv_phone) {
                start(UserInfoActivity.class);

            } else if (id == R.id.tv_vip) {
                start(BuyVipActivity.class);

            } else if (id == R.id.tv_collect) {
                start(MyCollectActivity.class);

            } else if (id == R.id.tv_record) {
                start(PlayRecordActivity.class);

            } else if (id == R.id.tv_error) {
               // The wrong-question list is opened by router path instead of by activity class.
               Router.getInstance().open("/module_question/wrong/list");
            } else if (id == R.id.tv_study_card) {
                start(StudyCardActivity.class);

            } else if (id == R.id.tv_school_card) {
                start(SchoolCardActivity.class);

            } else if (id == R.id.tv_trading_record) {
                start(TradingRecordActivity.class);

            } else if (id == R.id.tv_eyes) {
                start(EyeSettingActivity.class);

            } else if (id == R.id.tv_password) {
                start(ChangePasswordActivity.class);

            } else if (id == R.id.tv_contact) {
                start(ContactUsActivity.class);
            } else if (id == R.id.tv_exit) {
                //退出当前用户
                showExitDialog();
            }else if (id == R.id.tv_message) {

                String url = "http://www.app.example/userInfo.html";

                // Each web entry pairs a string-resource title with a fixed page address.
                Router.getInstance().openWebPage(getString(R.string.mine_string_gather_info_list),
                        url);
            }else if (id == R.id.tv_private) {
                String url = "http://www.app.example/sdk.html";

                Router.getInstance().openWebPage(getString(R.string.mine_string_sdk_share_list),
                        url);
            }

        }

    }

    /**
     * 退出当前用户
     */
    public final void showExitDialog() {
        UiUtils.showConfirmDialog(
                getActivity(), "退出", "是否退出当前用户？", true, new CommonDialog.ButtonListener() {
                    @Override
                    public void onFirstClick(CommonDialog dialog) {
                        // Confirm branch: it dismisses the dialog, saves study time with false,
                        // clears the user through notifyUserInfoChange(null), then scrolls the
                        // root view back to the top.
                        dialog.dismiss();
                        ApplicationLike.addStudyTime(false);   //保存学习时长
                        UserInfo.notifyUserInfoChange(null);

                        // getView() can return null once the fragment's view is gone, so the
                        // scroll is skipped in that case.
                        final View view = getView();
                        if (view != null) {
                            view.scrollTo(0,0);
                        }
                    }

                    @Override
                    public void onSecondClick(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Runs on the main thread because it writes to views, both from init and from event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(UserInfo userInfo) {
        if (userInfo.isLogin()) {
            ImageLoader.load(getContext(), ivHead, userInfo.getIcon());
            tvName.setText(userInfo.getNickname());
            tvPhone.setText(userInfo.getPhone());

            // Two different checks are used: tvTime uses isVipWithoutOnTrail, while the button
            // uses isVip. Example: a user for whom isVip is true but isVipWithoutOnTrail is false
            // sees the promotion text together with "立即续费".
            if (userInfo.isVipWithoutOnTrail()) {
                tvTime.setText(userInfo.getVipMsg());
            } else {
                tvTime.setText("开通会员,畅享所有课程服务");
            }

            if (userInfo.isVip()) {
                tvVip.setText("立即续费");
            } else {
                tvVip.setText("立即开通");
            }
            //显示退出当前用户按钮
            tvExit.setVisibility(View.VISIBLE);
        } else {

            // Each field is set back to its default so nothing from the previous user stays on
            // screen after logout.
            ivHead.setImageResource(R.mipmap.common_icon_default_head);
            tvName.setText("登录/注册");
            tvPhone.setText("尚未登录");
            tvTime.setText("开通会员,畅享所有课程服务");
            tvVip.setText("立即开通");
            //隐藏 退出当前用户按钮
            tvExit.setVisibility(View.GONE);

        }
    }
}

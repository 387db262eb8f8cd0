/*
 * Drives the join-class screen: it sends the join request through a NoticeApi and reports back to
 * the view, and it builds and controls the bottom sex-picker popup. On success the session's user
 * info is updated with the submitted name and sex, and listeners are notified before the view is
 * told to finish. The popup is stored in a field, so createSexPopup must run before showPopup or
 * dismissPopup does anything. While the popup shows, the activity window is dimmed to half alpha
 * and restored on dismiss.
 */
package com.velrevex.module_class.ui.activity.joinclass;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.network.ApiSubscriber;
import app.session.Session;
import app.notice.net.NoticeApi;
import app.notice.net.NoticeApiImpl;
import app.notice.net.NoticeView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_class.R;

public class JoinClassPresenter extends BasePresenter<NoticeView> {
    public NoticeApi model;
    public PopupWindow popupWindow;
    public View contentView;
    /**
     * Starts at 0 and changes only when the picker scrolls, so confirming without scrolling
     * selects 男.
     */
    public int selectedIndex; //列表中选中的位置

    public JoinClassPresenter() {
        model = new NoticeApiImpl();
    }

    /*关闭性别选择弹窗*/
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 加入班级
     *
     * @param uid       登录用户id
     * @param classId   班级编号
     * @param name      姓名
     * @param sex       性别 1男 2女
     * @param studentId 学号
     */
    public void requestJoinClass(int uid, String classId, String name, int sex, String studentId) {
        // The progress dialog is hidden in onComplete; on error the throwable goes to the view,
        // which shows its message.
        mView.showNetworkDialog();
        model.joinClass(uid, classId,
                name, sex, studentId, new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideNetworkDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e);
                    }

                    @Override
                    public void onSuccess(Entity data) {
                        // Mirrors the accepted values into the cached user, so that sex 2 is
                        // stored as the string "2". Code listening for the change then sees the
                        // new name and sex.
                        UserInfo userInfo = Session.getUserInfo();
                        userInfo.setRealName(name);
                        userInfo.setSex(String.valueOf(sex));
                        UserInfo.notifyUserInfoChange(userInfo);
                        mView.onFinish();
                    }
                });
    }

    public interface SexSelectListener {
        void onSexSelected(String sex);
    }

    /**
     * 创建设置性别弹窗
     */
    public PopupWindow createSexPopup(Context context, final SexSelectListener listener) {
        // Inflated without a parent. Each call creates a new popup and replaces the stored one,
        // which is why the activity caches the first.
        contentView = LayoutInflater.from(context).inflate(R.layout.class_popu_subeject, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText("选择性别");
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Transparent popup background; the dimming comes from setWindowAlpha instead.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopupBottomAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, including a tap outside, restores full window opacity.
                setWindowAlpha(1f);
            }
        });

        final NumberPickerView pickerView = contentView.findViewById(R.id.np_class);
        TextView tvEnter = contentView.findViewById(R.id.tv_enter);
        final String[] sex = new String[]{"男", "女"};
        pickerView.updateDisplayedValues(sex);
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the picker index to the label: 0 gives 男 and 1 gives 女.
                listener.onSexSelected(sex[selectedIndex]);
            }
        });
        pickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                selectedIndex = newVal;
            }
        });
        return popupWindow;
    }

    /*设置添加屏幕的背景透明度*/
    public final void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = mView.bindBaseActivity().getWindow().getAttributes();
        lp.alpha = f; //0.0-1.0
        // Alpha 1 removes the dim flag, and any other value, such as 0.5 from showPopup, turns
        // dimming on. The changed attributes take effect only after setAttributes.
        if (lp.alpha == 1) {
            mView.bindBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mView.bindBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mView.bindBaseActivity().getWindow().setAttributes(lp);
    }

    /**
     * 弹出添加弹窗
     */
    public void showPopup(View view) {
        if (popupWindow != null) {
            // Dims the activity window, then shows the popup at the bottom centre of the window
            // that holds view.
            setWindowAlpha(0.5f);
            this.popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}

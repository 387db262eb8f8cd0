/*
 * Shows a form for joining a class. On init it prefills name and sex from the session's user info,
 * wires the back, join and sex controls, and gives each text field a listener that moves its text
 * to the end once something is typed. The join button validates the input and hands it to
 * JoinClassPresenter, which calls onFinish after a successful request or onError on failure. The
 * sex popup is built by the presenter on the first tap and kept in both classes, so later taps
 * show or dismiss the same window.
 */
package com.velrevex.module_class.ui.activity.joinclass;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.session.Session;
import app.notice.net.NoticeView;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_class.R;
import com.velrevex.module_class.R2;

public class JoinClassActivity extends BaseMvpActivity<JoinClassPresenter> implements NoticeView {
    @BindView(R2.id.img_back)
    public ImageView imgBack;
    @BindView(R2.id.ed_name)
    public EditText edName;
    @BindView(R2.id.ed_student_id)
    public EditText edStudentId;
    @BindView(R2.id.ed_class_id)
    public EditText edClassId;
    @BindView(R2.id.tv_join)
    public TextView tvJoin;
    @BindView(R2.id.tv_sex)
    public TextView tvSex;
    @BindView(R2.id.cl_main)
    public ConstraintLayout clMain;
    public PopupWindow popupWindow;

    /**
     * Sex code sent with the join request: 1 for 男 and 2 for 女. onInit and the popup listener keep
     * it in step with the label in tvSex.
     */
    public int sex = 1;

    public static void start(Context context) {
        context.startActivity(JoinClassActivity.createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, JoinClassActivity.class);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.class_activity_join_class;
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // Reports a failed join request, forwarded from the presenter's subscriber, as a toast of
        // the exception message.
        showToast(e.getMessage());
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle state) {
        UserInfo userInfo = Session.getUserInfo();
        setupEditText(edName);
        String realName = userInfo.getRealName();
        if (!TextUtils.isEmpty(realName)) {
            edName.setText(realName);
        }
        // Prefills from the session: any user not marked as a woman starts as 男 with code 1.
        if (userInfo.isWoman()) {
            tvSex.setText("女 >");
            sex = 2;
        } else {
            tvSex.setText("男 >");
            sex = 1;
        }
        setupEditText(edStudentId);
        setupEditText(edClassId);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinClass();
            }
        });

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built lazily on the first tap and reused afterwards, so the listener below is
                // registered only once.
                if (popupWindow == null) {
                    popupWindow = mPresenter.createSexPopup(JoinClassActivity.this, new JoinClassPresenter.SexSelectListener() {
                        @Override
                        public void onSexSelected(String name) {
                            // Closes the popup before applying the choice; any name other than 男
                            // is treated as 女.
                            mPresenter.dismissPopup();
                            if (name.equals("男")) {
                                sex = 1;
                                tvSex.setText("男 >");
                            } else {
                                sex = 2;
                                tvSex.setText("女 >");
                            }
                        }
                    });
                }
                // Tapping the label while the popup is open closes it instead of showing it again.
                if (popupWindow.isShowing()) {
                    mPresenter.dismissPopup();
                } else {
                    mPresenter.showPopup(clMain);
                    // Hides the soft keyboard while the picker is on screen.
                    hideSoftKeyboard();
                }
            }
        });

    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    /**
     * 加入班级
     */
    public final void joinClass() {
        // The class number is checked first, then the name; each empty check shows a toast and
        // stops. The student number may be empty and is sent as it is.
        String classId = edClassId.getText().toString().trim();
        if (TextUtils.isEmpty(classId)) {
            showToast("请输入班级编号");
            return;
        }
        String studentId = edStudentId.getText().toString().trim();
        String name = edName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // The uid comes from getUID(), and sex is the code matching the label currently shown.
        mPresenter.requestJoinClass(getUID(), classId, edName.getText().toString().trim(), sex, studentId);
    }


    /**
     * setTextDirection needs API 17, hence the annotation. An empty field is start-aligned with
     * LTR direction. As soon as it holds text, the text moves to the end and follows the locale's
     * direction, and clearing it reverts. For example, typing one character flips the field to
     * END, and deleting it flips the field back to START.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setupEditText(final EditText editText) {
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setTextDirection(View.TEXT_DIRECTION_LTR);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            /**添加输入监听事件*/
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_LTR);
                } else {
                    editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                }
            }
        });
    }
}

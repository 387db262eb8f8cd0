/*
 * Screen where a card number and password are entered to activate a study card. Confirm sends both
 * trimmed values to AddStudyCardPresenter. A failure reveals the error prompt, while a success
 * hides it and shows a prompt dialog. User info is refreshed only after that dialog is dismissed,
 * and the refresh's success opens StudyCardActivity and closes this screen.
 */
package com.velrevex.module_mine.study_card.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.CommonDialog;
import app.util.UiUtils;
import app.studycard.view.StudyView;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.study_card.presenter.AddStudyCardPresenter;

/**
 * 添加学习卡
 */
public class AddStudyCardActivity extends BaseMvpActivity<AddStudyCardPresenter> implements StudyView {
    @BindView(R2.id.et_card_num)
    public EditText etCardNum;
    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.tv_error_prompt)
    public TextView tvErrorPrompt;
    @BindView(R2.id.bt_confirm)
    public Button btConfirm;

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_add_study_card;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        UiUtils.bindInputWatchers(btConfirm, etCardNum, etPassword);
    }

    @OnClick(R2.id.bt_confirm)
    public void add() {
        // Leading and trailing spaces are dropped, so " 1234 " is submitted as "1234".
        mPresenter.addStudyCard(etCardNum.getText().toString().trim(), etPassword.getText().toString().trim());
    }

    /**
     * The presenter calls this after a failed activation. The prompt stays visible until a later
     * success hides it.
     */
    @Override
    public void showProgress2() {
        tvErrorPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        tvErrorPrompt.setVisibility(View.INVISIBLE);
        // The refresh starts from the dismiss callback, so navigation waits until the dialog has
        // closed.
        UiUtils.showPromptDialog(AddStudyCardActivity.this, "激活成功", new CommonDialog.DismissListener() {
            @Override
            public void onDismiss2(CommonDialog dialog) {
                mPresenter.refreshUserInfo();
            }
        }, 2000L);
    }

    /**
     * Because this screen is finished, going back from the card list does not return to this form.
     */
    @Override
    public void onSubmitSuccess() {
        start(StudyCardActivity.class);
        finish();
    }
}

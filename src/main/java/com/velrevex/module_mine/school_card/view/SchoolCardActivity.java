/*
 * Lets the user enter a school card number, confirm it in a popup and load the matching card. The
 * confirm button is enabled only while the input has text. Pressing it copies the trimmed number
 * into the popup and clears the input. Confirming in the popup passes that number to
 * mPresenter.loadCard. When the presenter delivers the card through showSchoolCard, the activity
 * opens CardInfoActivity and finishes itself.
 */
package com.velrevex.module_mine.school_card.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.schoolcard.view.SchoolCardView;

import com.velrevex.lib_common.bean.SchoolCard;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.school_card.presenter.SchoolCardPresenter;

public class SchoolCardActivity extends BaseMvpActivity<SchoolCardPresenter> implements SchoolCardView {

    @BindView(R2.id.et_card_num)
    public EditText etCardNum;
    @BindView(R2.id.bt_confirm)
    public Button btConfirm;
    public PopupHelper dialog;
    /**
     * Set by the popup's initializer and written by confirm; it holds the number that is sent to
     * the presenter.
     */
    public TextView cardNumView;

    @Override
    public void showSchoolCard(SchoolCard schoolCard) {
        CardInfoActivity.launch(this, schoolCard);
        finish();
    }

    /**
     * Builds the confirmation popup once, from onInit, and stores it in dialog for every later
     * confirm.
     */
    public final void createCardDialog() {
        PopupHelper helper = PopupHelper.create();
        helper.setup(this, new PopupConfigurer() {
            @Override
            public PopupConfig configure(PopupConfig config) {
                config.layoutRes = R.layout.mine_dialog_school_card;
                config.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.focusable = false;
                return config;
            }
        });
        helper.setInitializer(new PopupHelper.PopupInitializer() {
            @Override
            public void initialize(ViewFinder viewFinder, final PopupWindow window) {
                cardNumView = (TextView) viewFinder.findView(R.id.tv_num).getView();
                viewFinder.findView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                viewFinder.findView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup closes before the load starts, and the number is read from the
                        // popup's text, not from the cleared input field.
                        window.dismiss();
                        mPresenter.loadCard(cardNumView.getText().toString());
                    }
                });
            }
        });
        dialog = helper;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Starts disabled because the input is empty; the watcher below turns the button on as
        // soon as any text is present.
        btConfirm.setEnabled(false);
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is checked, not only the change; a single space enables
                // the button but trims to an empty number in confirm.
                btConfirm.setEnabled(!TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        createCardDialog();
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_school_card;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @OnClick({R2.id.bt_confirm})
    public void confirm() {
        hideSoftKeyboard();
        // Show the entered card number in the confirmation dialog
        cardNumView.setText(etCardNum.getText().toString().trim());
        // Clearing the input fires the watcher, which disables the button again until a new number
        // is typed.
        etCardNum.setText("");
        dialog.show();
    }
}

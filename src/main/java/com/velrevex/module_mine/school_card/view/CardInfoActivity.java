/*
 * Shows a school card's details and collects the grade, class and payment choice before starting a
 * payment through the presenter. onInit fills the text views from the SchoolCard passed in the
 * Intent and from the session user. Tapping the grade or class row asks the presenter for a list,
 * and the presenter answers through showImageUrls or showUploadedImages. Picking an item writes it
 * back into the shared schoolCard field and the matching label. The pay button runs the school,
 * grade and class checks in that order, then opens the payment popup, whose buttons call
 * mPresenter.pay.
 */
package com.velrevex.module_mine.school_card.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.session.Session;
import app.util.UiUtils;
import app.schoolcard.view.SchoolImageView;

import com.velrevex.lib_common.bean.SchoolCard;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.school_card.presenter.CardInfoPresenter;

public class CardInfoActivity extends BaseMvpActivity<CardInfoPresenter> implements SchoolImageView {
    @BindView(R2.id.tv_card_name)
    public TextView tvCardName;
    @BindView(R2.id.tv_num)
    public TextView tvNum;
    @BindView(R2.id.tv_price)
    public TextView tvPrice;
    @BindView(R2.id.tv_o_price)
    public TextView tvOPrice;
    @BindView(R2.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R2.id.tv_grade)
    public TextView tvGrade;
    @BindView(R2.id.tv_class)
    public TextView tvClass;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_phone)
    public TextView tvPhone;

    /**
     * Popups are built lazily: the grade and class pickers are replaced by a new picker each time
     * the presenter delivers a list, while the pay popup is built on the first valid tap and then
     * reused.
     */
    public PopupHelper gradeDialog, classDialog, payDialog;
    /**
     * Shared, mutable state: the pickers write grade and class names into this object, and the pay
     * popup and the has* checks read it back.
     */
    public SchoolCard schoolCard;
    /**
     * These tags are compared with equals in the picker's confirm handler, so a picker built with
     * any other type only dismisses on confirm.
     */
    public String gradeType = "type_grade";
    public String classType = "type_class";

    /**
     * The extra key "school_card" must match the key onInit reads, or schoolCard stays null and
     * every has* check fails.
     */
    public static void launch(Context context, SchoolCard schoolCard) {
        Intent intent = new Intent(context, CardInfoActivity.class);
        intent.putExtra("school_card", schoolCard);
        context.startActivity(intent);
    }

    /**
     * Builds a full-width, focusable bottom popup with two payment options; each option passes its
     * method code and the card's ids and prices to the presenter, then closes the popup.
     */
    public final PopupHelper createPayDialog() {
        final PopupHelper helper = PopupHelper.create();
        helper.setup(this, new PopupConfigurer() {
            @Override
            public PopupConfig configure(PopupConfig config) {
                config.layoutRes = R.layout.mine_dialog_pay;
                config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                config.focusable = true;
                return config;
            }
        });
        helper.setInitializer(new PopupHelper.PopupInitializer() {
            @Override
            public void initialize(ViewFinder viewFinder, final PopupWindow window) {
                // With no card, neither option gets a listener, so tapping them does nothing.
                if (schoolCard == null) return;
                // The prices and ids are read once, when the initializer runs, and the click
                // handlers reuse those captured values.
                final String price = schoolCard.getPrice();
                final String present_price = schoolCard.getPresent_price();
                final String id = schoolCard.getId();
                final String cardId = schoolCard.getCrad_id();
                // 1 = WeChat, 2 = Alipay
                viewFinder.findView(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.pay(1, price, present_price, id, cardId);
                        window.dismiss();
                    }
                });
                viewFinder.findView(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.pay(2, price, present_price, id, cardId);
                        window.dismiss();
                    }
                });
            }
        });
        return helper;
    }

    /**
     * Builds a non-focusable bottom popup around a NumberPickerView; on confirm, type decides
     * whether the selected text becomes the grade or the class.
     */
    public final PopupHelper createPickerDialog(final String[] items, final String type) {
        final PopupHelper helper = PopupHelper.create();
        helper.setup(this, new PopupConfigurer() {
            @Override
            public PopupConfig configure(PopupConfig config) {
                config.layoutRes = R.layout.mine_dialog_gundong;
                config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.focusable = false;
                return config;
            }
        });
        helper.setInitializer(new PopupHelper.PopupInitializer() {
            @Override
            public void initialize(ViewFinder viewFinder, final PopupWindow window) {
                final NumberPickerView view = (NumberPickerView) viewFinder.findView(R.id.np_select).getView();
                // A null list hides the picker with INVISIBLE, which keeps its layout space, so
                // the cancel and confirm buttons do not move.
                if (items != null) {
                    view.updateDisplayedValues(items);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                viewFinder.findView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                viewFinder.findView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // The popup is dismissed before the null check, so confirm always closes
                        // it even when there is no card to update.
                        window.dismiss();
                        if (schoolCard == null) return;
                        if (gradeType.equals(type)) {
                            // A new grade invalidates the chosen class and reloads the class list
                            String content = view.getContentByCurrValue();
                            schoolCard.setNianji(content);
                            tvGrade.setText(content);
                            // The reload passes the getNianji_id still stored on the card together
                            // with the newly picked grade name.
                            mPresenter.loadClasses(schoolCard.getSchool_id(), schoolCard.getNianji_id(), content);
                            schoolCard.setClassName(null);
                            tvClass.setText(null);
                        } else if (classType.equals(type)) {
                            String content = view.getContentByCurrValue();
                            schoolCard.setClassName(content);
                            tvClass.setText(content);
                        }
                    }
                });
            }
        });
        return helper;
    }

    @Override
    public void showUploadedImages(String[] imageUrls) {
        classDialog = createPickerDialog(imageUrls, classType);
        classDialog.showAtBottom();
    }

    @Override
    public void showImageUrls(String[] imageUrls) {
        gradeDialog = createPickerDialog(imageUrls, gradeType);
        gradeDialog.showAtBottom();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            SchoolCard card = intent.getParcelableExtra("school_card");
            schoolCard = card;
            if (schoolCard != null) {
                tvCardName.setText(card.getName());
                // Prefixes are joined to the values, so a card number of 123 shows as the label
                // text followed by 123.
                tvNum.setText(UiUtils.concat("序列号:", card.getCardNum()));
                tvPrice.setText(UiUtils.concat("￥", card.getPresent_price()));
                tvOPrice.setText(UiUtils.concat("￥", card.getPrice()));
                tvSchoolName.setText(card.getSchool_name());
                tvGrade.setText(card.getNianji());
                tvClass.setText(card.getClassName());
                // Draws the original price with a line through it, beside the present price in
                // tvPrice.
                tvOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                UserInfo info = Session.getUserInfo();
                tvName.setText(info.getRealName());
                tvPhone.setText(info.getPhone());
            }
        }
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_card_info;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    /**
     * The has* checks return false when the card is null or the field is null or empty
     * (TextUtils.isEmpty), and show a toast naming the missing choice.
     */
    public final boolean hasSchool() {
        if (schoolCard == null || TextUtils.isEmpty(schoolCard.getSchool_id())) {
            showToast("请先选择学校~");
            return false;
        }
        return true;
    }

    public final boolean hasGrade() {
        if (schoolCard == null || TextUtils.isEmpty(schoolCard.getNianji())) {
            showToast("请先选择年级~");
            return false;
        }
        return true;
    }

    public final boolean hasClassName() {
        if (schoolCard == null || TextUtils.isEmpty(schoolCard.getClassName())) {
            showToast("请先选择班级~");
            return false;
        }
        return true;
    }

    @OnClick({R2.id.ll_grade})
    public void selectGrade() {
        if (!hasSchool()) return;
        // The first tap only asks the presenter for grades, and the picker appears once
        // showImageUrls is called back; later taps reopen the cached picker.
        if (gradeDialog == null) {
            mPresenter.loadGrades();
        } else {
            gradeDialog.showAtBottom();
        }
    }

    @OnClick({R2.id.ll_class})
    public void selectClass() {
        // The checks short-circuit, so only the first missing item shows a toast: with no school,
        // only the school toast appears.
        if (!hasSchool() || !hasGrade()) return;
        if (classDialog == null) {
            if (schoolCard != null) {
                mPresenter.loadClasses(schoolCard.getSchool_id(), schoolCard.getNianji_id(), schoolCard.getNianji());
            }
        } else {
            classDialog.showAtBottom();
        }
    }

    @OnClick({R2.id.tv_pay})
    public void pay() {
        // Payment needs the school, grade and class, checked in that order.
        if (!hasSchool() || !hasGrade() || !hasClassName()) return;
        if (payDialog == null) {
            payDialog = createPayDialog();
            payDialog.showAtBottom();
        } else {
            payDialog.showAtBottom();
        }
    }
}

/*
 * Shows the VIP purchase screen: a user header, four feature prompts, three year slots filled with
 * styled price text, and two payment option views. Selection state lives only in the views'
 * enabled flags, where a disabled view is the chosen one, and the click handlers toggle those
 * flags in groups. pay() reads the flags back into a payType, card title and year and passes them
 * to BuyVipPresenter. The presenter calls showPayResult to fill the slots and bindBaseActivity to
 * get this activity for payment. onInit starts the card load once the views are bound.
 */
package com.velrevex.module_mine.vip.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.session.Session;
import app.util.ImageLoader;
import app.util.UiUtils;
import app.vip.view.PayResultView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.vip.presenter.BuyVipPresenter;

public class BuyVipActivity extends BaseMvpActivity<BuyVipPresenter> implements PayResultView {

    /**
     * The ids come from R2 because annotation values must be compile-time constants, which
     * library-module R ids are not.
     */
    @BindView(R2.id.iv_head)
    public RCImageView ivHead;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_prompt)
    public TextView tvPrompt;
    @BindView(R2.id.tv_zhongxiaoxue) public TextView tvZhongXiaoXue;
    @BindView(R2.id.tv_gaozhong) public TextView tvGaoZhong;

    @BindView(R2.id.tv_1_year)
    public TextView tv1Year;
    @BindView(R2.id.tv_2_year)
    public TextView tv2Year;
    @BindView(R2.id.tv_3_year)
    public TextView tv3Year;

    @BindView(R2.id.tv_wx)
    public TextView tvWx;
    @BindView(R2.id.tv_zfb)
    public TextView tvZfb;

    @BindView(R2.id.tv_prompt_1)
    public TextView tvPrompt1;
    @BindView(R2.id.tv_prompt_2)
    public TextView tvPrompt2;
    @BindView(R2.id.tv_prompt_3)
    public TextView tvPrompt3;
    @BindView(R2.id.tv_prompt_4)
    public TextView tvPrompt4;

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_buy_vip;
    }

    /**
     * Only the title range, from 0 to title.length(), gets the dark colour and 1.077x size; the
     * content after the newline keeps the view's own style.
     */
    public final void setPromptText(TextView tvPrompt, String title, String content) {
        SpannableString ss = new SpannableString(UiUtils.concat(title, "\n", content));
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.077f), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrompt.setText(ss);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setPromptText(tvPrompt1, "海量课程", "会员不限次数观看APP内对应学段所有课程");
        setPromptText(tvPrompt2, "无限刷题", "同步题库资源全开放，随时随地练习");
        setPromptText(tvPrompt3, "错题本", "错题收进错题本重复做");
        setPromptText(tvPrompt4, "做作业", "及时接收老师的作业");

        // Header data comes from the cached session user rather than from the card request.
        UserInfo info = Session.getUserInfo();
        ImageLoader.load(this, ivHead, info.getIcon());
        tvName.setText(info.getNickname());
        tvPrompt.setText(info.getVipMsg());
        // Cards arrive asynchronously, so until then the year slots keep the text from the layout.
        mPresenter.loadVipCards();
    }

    @OnClick(R2.id.tv_zhongxiaoxue)
    public void zxx() {
        // Choosing a title resets the year to one, so the selection points at a slot of the cards
        // just shown.
        tvZhongXiaoXue.setEnabled(false);
        tvGaoZhong.setEnabled(true);
        year1();
        mPresenter.selectJuniorCard();
    }

    @OnClick(R2.id.tv_gaozhong)
    public void gz() {
        tvZhongXiaoXue.setEnabled(true);
        tvGaoZhong.setEnabled(false);
        year1();
        mPresenter.selectSeniorCard();
    }

    /**
     * Each year handler leaves exactly one of the three year views disabled, which is the state
     * pay() decodes.
     */
    @OnClick(R2.id.tv_1_year)
    public void year1() {
        tv1Year.setEnabled(false);
        tv2Year.setEnabled(true);
        tv3Year.setEnabled(true);
    }

    @OnClick(R2.id.tv_2_year)
    public void year2() {
        tv1Year.setEnabled(true);
        tv2Year.setEnabled(false);
        tv3Year.setEnabled(true);
    }

    @OnClick(R2.id.tv_3_year)
    public void year3() {
        tv1Year.setEnabled(true);
        tv2Year.setEnabled(true);
        tv3Year.setEnabled(false);
    }

    /**
     * The two payment views work the same way: after either handler, exactly one of them is
     * disabled.
     */
    @OnClick(R2.id.tv_wx)
    public void WxPay() {
        tvWx.setEnabled(false);
        tvZfb.setEnabled(true);
    }

    @OnClick(R2.id.tv_zfb)
    public void ZfbPay() {
        tvWx.setEnabled(true);
        tvZfb.setEnabled(false);
    }

    @OnClick(R2.id.tv_confirm)
    public void pay() {
        // A disabled view marks the selected option
        int payType = tvWx.isEnabled() ? 2 : 1;
        // payType is 2 while tvWx is still enabled, meaning tvZfb is the pick, and 1 otherwise;
        // likewise tvZhongXiaoXue being enabled means "高中专属卡" was picked, hence the inverted
        // mapping.
        String cardTitle = tvZhongXiaoXue.isEnabled() ? "高中专属卡" : "中小学通用卡";
        // The views are checked in order 1 then 2; if neither is disabled, year 3 is assumed.
        int year = !tv1Year.isEnabled() ? 1 : !tv2Year.isEnabled() ? 2 : 3;
        mPresenter.payForCard(payType, cardTitle, year);
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public void showPayResult(int index, String title, String unit, String price, String originalPrice) {
        // Indexes outside 1..3 have no slot and are dropped, so at most three cards per title are
        // displayed.
        TextView tv = null;
        switch (index) {
            case 1:
                tv = tv1Year;
                break;
            case 2:
                tv = tv2Year;
                break;
            case 3:
                tv = tv3Year;
                break;
        }
        if (tv != null) {
            setPriceText(tv, title, unit, price, originalPrice);
        }
    }

    /**
     * The text layout is title, newline, unit plus price, newline, originalPrice, so the offsets
     * below add 1 for the first newline and 2 for both. With a 5-character title, unit "￥" and
     * price "99", the unit spans 6..7, the price spans 7..9 and the original price starts at 10.
     */
    public final void setPriceText(TextView tv, String title, String unit, String price, String originalPrice) {
        SpannableString ss = new SpannableString(UiUtils.concat(title, "\n", unit, price, "\n", originalPrice));
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab11")), title.length() + 1, title.length() + 1 + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The price range gets a 1.67x size, orange colour and bold style, all over the same
        // offsets.
        ss.setSpan(new RelativeSizeSpan(1.67f), title.length() + unit.length() + 1, title.length() + unit.length() + 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab11")), title.length() + unit.length() + 1, title.length() + unit.length() + 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), title.length() + unit.length() + 1, title.length() + unit.length() + 1 + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The original price is shrunk, greyed and struck through.
        ss.setSpan(new RelativeSizeSpan(0.87f), title.length() + unit.length() + price.length() + 2, title.length() + unit.length() + price.length() + 2 + originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bbbbbb")), title.length() + unit.length() + price.length() + 2, title.length() + unit.length() + price.length() + 2 + originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StrikethroughSpan(), title.length() + unit.length() + price.length() + 2, title.length() + unit.length() + price.length() + 2 + originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }
}

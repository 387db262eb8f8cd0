/*
 * A settings screen that switches a rest timer on or off and picks one of three options. The state
 * lives only in EyeRestTimer's saved setting: 0 means off, and 1, 2 and 3 map to tv20, tv40 and
 * tv60. Every click saves the setting first and then redraws. updateRadioButtons reads the setting
 * back and marks the matching option, so the views always follow what was stored. change() also
 * starts or stops the timer instance to match.
 */
package com.velrevex.module_mine.eye_setting.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.EyeRestTimer;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.drawable.DrawableTextView;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.eye_setting.presenter.EyeSettingPresenter;

/**
 * 设置护眼功能
 */
public class EyeSettingActivity extends BaseMvpActivity<EyeSettingPresenter> {

    /**
     * The switch's right-hand compound drawable shows the on or off icon; showOpenState and
     * showClosedState set it.
     */
    @BindView(R2.id.tv_switch)
    public DrawableTextView tvSwitch;
    /**
     * tv20, tv40 and tv60 stand for saved values 1, 2 and 3 and are hidden while the setting is 0.
     */
    @BindView(R2.id.tv_20)
    public DrawableTextView tv20;
    @BindView(R2.id.tv_40)
    public DrawableTextView tv40;
    @BindView(R2.id.tv_60)
    public DrawableTextView tv60;

    /**
     * ivD1 and ivD2 are shown and hidden together with the three options.
     */
    @BindView(R2.id.iv_d1)
    public ImageView ivD1;
    @BindView(R2.id.iv_d2)
    public ImageView ivD2;


    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_eye_setting;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    /**
     * Changes only the views; the caller must save 0 itself, as change() does before calling this.
     */
    public final void showClosedState () {
        tvSwitch.setCompoundDrawablesWithIntrinsicBounds(
                null, null, this.getResources().getDrawable(R.drawable.mine_eye_icon_close), null);
        tv20.setVisibility(View.INVISIBLE);
        tv40.setVisibility(View.INVISIBLE);
        tv60.setVisibility(View.INVISIBLE);

        ivD1.setVisibility(View.INVISIBLE);
        ivD2.setVisibility(View.INVISIBLE);

    }

    public final void showOpenState () {
        tvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.mine_eye_icon_open), null);
        tv20.setVisibility(View.VISIBLE);
        tv40.setVisibility(View.VISIBLE);
        tv60.setVisibility(View.VISIBLE);
        ivD1.setVisibility(View.VISIBLE);
        ivD2.setVisibility(View.VISIBLE);
    }

    /**
     * 选项显示
     */
    public final void updateRadioButtons() {
        int savedSetting = EyeRestTimer.getSavedSetting();
        // At 0 no view is touched, so the closed look at start comes from the layout, and after
        // switching off it comes from showClosedState.
        if (savedSetting == 0) {
            //未开启
            return;
        }

        showOpenState();
        // All three options are reset to the unselected drawable first, and they share one
        // instance. Without this reset, the previous selection would stay marked next to the new
        // one.
        Drawable norDrawable = this.getResources().getDrawable(R.drawable.mine_eye_radio_nor);
        tv20.setCompoundDrawablesWithIntrinsicBounds(
                null, null, norDrawable, null);
        tv40.setCompoundDrawablesWithIntrinsicBounds(
                null, null, norDrawable, null);
        tv60.setCompoundDrawablesWithIntrinsicBounds(
                null, null, norDrawable, null);

        DrawableTextView selectedItem; //选中的view
        //设置选中项样式
        switch (savedSetting) {
            case 1:
                selectedItem = tv20;
                break;
            case 2:
                selectedItem = tv40;
                break;
            case 3:
                selectedItem = tv60;
                break;
            // Any value other than 0 to 3 still shows the open state, but no option is marked.
            default:
                selectedItem = null;
                break;
        }

        if (selectedItem != null) {
            Drawable selectDrawable = this.getResources().getDrawable(R.drawable.radio_sel);
            selectedItem.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, selectDrawable, null);
        }
    }



    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Rebuilds the screen from the saved setting each time the activity is created.
        updateRadioButtons();
    }


    @OnClick(R2.id.tv_switch)
    public void change() {
        // Only 0 counts as off; any other stored value is handled as on.
        if (EyeRestTimer.getSavedSetting() == 0) {
            //开启
            showOpenState();

            // select20 saves 1 and redraws, so switching on always starts at the first option
            // whatever was chosen before; the timer is started only after that.
            select20(); //默认选中第一项
            //启动定时器
            EyeRestTimer.getTimerInstance().start();
        } else {
            //关闭
            EyeRestTimer.saveSetting(0);
            // The setting is already 0 here, so updateRadioButtons would change nothing; the views
            // have to be hidden explicitly.
            showClosedState();
            //停止定时器
            EyeRestTimer.getTimerInstance().stop();
        }
    }

    @OnClick(R2.id.tv_20)
    public void select20() {
        // The option methods only store the value and redraw; they don't start or stop the timer.
        EyeRestTimer.saveSetting(1);
        updateRadioButtons();
    }

    @OnClick(R2.id.tv_40)
    public void select40() {
        EyeRestTimer.saveSetting(2);
        updateRadioButtons();
    }

    @OnClick(R2.id.tv_60)
    public void select60() {
        EyeRestTimer.saveSetting(3);
        updateRadioButtons();
    }
}

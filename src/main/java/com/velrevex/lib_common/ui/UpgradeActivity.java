/*
 * Shows the upgrade dialog backed by Bugly Beta. onInit reads the current UpgradeInfo and fills in
 * the title, version, size, publish time and release notes. The back key and outside touches do
 * not close it; pressing the button starts the download and finishes the activity.
 */
package com.velrevex.lib_common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.FormatUtils;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.velrevex.lib_common.R;
import com.velrevex.lib_common.R2;
import com.velrevex.lib_common.ui.base.BaseActivity;

import java.text.SimpleDateFormat;

/**
 * Describe : 版本更新
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_version)
    public TextView tvVersion;
    @BindView(R2.id.tv_size)
    public TextView tvSize;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_remark)
    public TextView tvRemark;
    @BindView(R2.id.btn_update)
    public Button btnUpgrade;

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public UpgradeInfo upgradeInfo;

    @Override
    public int setLayoutResource() {
        return R.layout.common_dialog_update;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as an
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("DefaultLocale")
    public final String formatSize(long size) {
        // Converts bytes to megabytes with two decimals using float division; 5242880 bytes gives
        // 5.00M.
        return String.format("%.2f", size / 1024f / 1024f) + "M";
    }

    /**
     * 屏蔽 Back 键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for the back key's ACTION_DOWN consumes it before the activity handles
        // it; other keys and actions pass on to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        Beta.startDownload();
        finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Touches outside the dialog window do not finish this activity.
        setFinishOnTouchOutside(false);

        // The views below read upgradeInfo's fields directly, so Beta must hold upgrade info when
        // this screen opens.
        upgradeInfo = Beta.getUpgradeInfo();

        tvTitle.setText(upgradeInfo.title);
        tvVersion.setText(String.format(getString(R.string.common_string_upgrade_version), upgradeInfo.versionName));
        tvSize.setText(String.format(getString(R.string.common_string_upgrade_size), formatSize(upgradeInfo.fileSize)));
        tvTime.setText(String.format(getString(R.string.common_string_upgrade_time), FormatUtils.formatDate(upgradeInfo.publishTime, dateFormat)));
        tvRemark.setText(upgradeInfo.newFeature);

        btnUpgrade.setOnClickListener(this);
    }
}

/*
 * Only inflates mine_activity_contact_us with the immersive status bar. onInit is empty, so the
 * screen has no logic or listeners of its own.
 */
package com.velrevex.module_mine.contact_us.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_mine.R;

/**
 * 联系我们: shows the service contacts (mine_string_contact_us).
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_contact_us;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
    }
}

/*
 * A search screen that only inflates oral_activity_search and does no setup in onInit. It returns
 * itself as the BaseActivity for the MVP base, turns the immersive status bar off, and pairs with
 * OralSearchPresenter, which has no members.
 */
package com.velrevex.module_oral_assessment.activity.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.module_oral_assessment.R;

public class OralSearchActivity extends BaseMvpActivity<OralSearchPresenter> implements BaseView{

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.oral_activity_search;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return false;
    }
}

/*
 * Hosts the oral assessment home screen: two fragments in a ViewPager, switched by a two-tab
 * indicator bar whose labels come from titles. onInit builds the pages, the page adapter and the
 * navigator, then binds the indicator to the pager so swipes and tab taps stay in step. On every
 * resume the evaluation engine is set up again with the stored user id and a mode flag read from
 * preferences.
 */
package com.velrevex.module_oral_assessment.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.evaluating.engine.EngineInitializer;
import app.session.Session;
import app.util.PermissionUtils;
import app.util.PrefsUtils;
import app.util.ScreenUtil;
import app.util.ScreenUtils;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.adapter.OralMainPageAdapter;
import com.velrevex.module_oral_assessment.fragment.fragmentcontrol.OralPeiyouControcalFragment;
import com.velrevex.module_oral_assessment.fragment.fragmentcontrol.OralTongbuControcalFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OralMainActivity extends BaseActivity {

    @BindView(R2.id.oral_main_vp)
    public ViewPager oralMainVp;
    @BindView(R2.id.layout_nav)
    public MagicIndicator layoutNav;
    @BindView(R2.id.img_search)
    public ImageView search;
    @BindView(R2.id.img_back)
    public ImageView imgBack;
    public FragmentManager fragmentManager;
    public OralMainPageAdapter pageAdapter;
    /**
     * Tab labels. Their order must match fragments, because tapping tab i selects page i.
     */
    public String[] titles = new String[]{"课程学习", "专题培优"};
    /**
     * Filled in onInit; index 0 is the first tab's page.
     */
    public Fragment[] fragments = new Fragment[2];

    @Override
    public int setLayoutResource() {
        return R.layout.oral_activity_main;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The storage permission check runs before any page is created.
        PermissionUtils.checkStoragePermission(this);
        fragments[0] = new OralTongbuControcalFragment();
        fragments[1] = new OralPeiyouControcalFragment();
        fragmentManager=getSupportFragmentManager();
        pageAdapter=new OralMainPageAdapter(fragmentManager,fragments);
        // Pages come from this adapter and tab titles come from the navigator adapter below. The
        // two are linked only by sharing the same index order.
        oralMainVp.setAdapter(pageAdapter);
        //init navigator
        CommonNavigator navigator = new CommonNavigator(context);
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tab index stored in getTitleView. A title without an Integer tag
                // would fail this cast.
                int i = (int) v.getTag();
                oralMainVp.setCurrentItem(i);
            }
        };
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, so the bar shows no tabs instead of throwing.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set on the next line rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getDimension(R.dimen.qb_px_26));
                indicator.setLineHeight(getDimension(R.dimen.qb_px_10));
                indicator.setRoundRadius(getDimension(R.dimen.qb_px_5));
                indicator.setYOffset(getDimension(R.dimen.qb_px_18));
                indicator.setColors(getResourcesColor(R.color.oral_CourseMainNavIndicatorStart),
                        getResourcesColor(R.color.oral_CourseMainNavIndicatorEnd));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setTag(index);
                // Each title takes half the screen width, so the two tabs fill the bar. On a
                // 1080-pixel-wide screen each title is 540 pixels wide. A third title would not
                // fit in this width.
                title.setWidth(ScreenUtils.getScreenWidth(context) / 2);
                title.setNormalColor(getResourcesColor(R.color.oral_CourseMainNavTextNor));
                title.setSelectedColor(getResourcesColor(R.color.oral_CourseMainNavTextSel));
                // Dimension values are converted to sp for the text-size setters. Selected text
                // uses qb_px_43, which is larger than the qb_px_36 used for normal text.
                title.setSelectedTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_43)));
                title.setNormalTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_36)));
                title.setText(titles[index]);
                title.setGravity(Gravity.CENTER);
                title.setOnClickListener(tabClickListener);
                return title;
            }
        });
        layoutNav.setNavigator(navigator);
        // Links the indicator to the pager, so swiping moves the line and changes the title
        // colours.
        ViewPagerHelper.bind(layoutNav, oralMainVp);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        System.out.println(Session.getUserInfo().getWatchId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag defaults to false when it has never been written.
        Object appConfig = PrefsUtils.get("isOnlineModeInValid", false);
        // The value passed on is the negation of the stored flag. With nothing stored, false
        // becomes true.
        boolean onlineModeInvalid = !(((boolean) appConfig));
        // Falls back to a placeholder string when no user id is stored.
        String userId = (String) PrefsUtils.get("KEY_USER_ID", "???");
        // Runs on every resume, not only at creation, so the engine is set up again each time the
        // screen comes back to the foreground. It is given the application context rather than
        // this activity.
        EngineInitializer.INSTANCE.initEngine(getApplicationContext(), userId, onlineModeInvalid, true);
    }
}

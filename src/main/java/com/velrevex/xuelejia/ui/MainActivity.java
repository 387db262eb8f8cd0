/*
 * Hosts the four main tabs: a RadioGroup selects ViewPager pages by child index, with fragments
 * ordered home, course, class, mine. At startup, a logged-in session loads and broadcasts the user
 * profile and sends one request whose result is ignored; Bugly is also asked for upgrades. A
 * Switcher event jumps to the course tab, and a new intent returns to the first tab. Leaving takes
 * a second back press within one second.
 */
package com.velrevex.xuelejia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.state.Switcher;
import app.session.Session;
import app.util.AppManager;

import com.tencent.bugly.beta.Beta;
import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;
import com.velrevex.module_course.ui.main.CourseFragment;
import com.velrevex.module_home.ui.home.HomeFragment;
import com.velrevex.module_mine.mine.view.MineFragment;
import com.velrevex.xuelejia.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主调度页面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_nav)
    public RadioGroup rgNav;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;

    public BaseFragmentPagerAdapter<Fragment> pagerAdapter;
    public CourseFragment courseFragment;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    public long lastBackPressTime;

    @Override
    public int setLayoutResource() {
        return R.layout.app_activity_main;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    /**
     * Skipped when not logged in. Both callbacks are empty, so success and failure are both
     * ignored.
     */
    public final void sendInitialRequest() {
        // 已登录时向服务器发送一次请求

        if (Session.getUserInfo().isLogin())
            ApiFactory.getPlatformApi().requestPhone(0, "13000000000", String.valueOf(Session.getUid())).subscribe(new ApiSubscriber<Entity<Object>>(this) {
                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onSuccess(Entity<Object> entity) {

                }
            });
    }

    /**
     * Fragment order must match the order of the RadioGroup's children, since tabs map to pages by
     * index.
     */
    public final void setupFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(courseFragment = CourseFragment.newInstance());
        fragments.add(ClassHomeFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The adapter is created and attached once; later calls only replace its fragment list.
        if (pagerAdapter == null) {
            vpContent.setAdapter(pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager()));
        }
        pagerAdapter.setFragments(fragments);
        // With four fragments the limit is 3, so every page stays alive when switching tabs.
        vpContent.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        registerEventBus();
        // 请求用户信息
        loadUserInfo();
        // 向服务器发送一次请求
        sendInitialRequest();

        rgNav.setOnCheckedChangeListener(this);
        setupFragments();

        Beta.checkUpgrade(false, false);
    }

    /**
     * The profile is held in the subscriber between callbacks and passed to
     * UserInfo.notifyUserInfoChange in onComplete. onError resets it to null and shows the error
     * as a toast.
     */
    public final void loadUserInfo() {
        if (Session.getUserInfo().isLogin())
            ApiFactory.getPlatformApi().getUserInfo(Session.getUid()).subscribe(new ApiSubscriber<Entity<Info>>(this) {

                public UserInfo userInfo;

                @Override
                public void onError(Throwable t) {
                    userInfo = null;
                    MainActivity.this.showToast(t.getMessage());
                }

                @Override
                public void onSuccess(Entity<Info> entity) {
                    userInfo = entity.getData().getInfo();
                }

                @Override
                public void onComplete() {
                    UserInfo.notifyUserInfoChange(userInfo);
                }
            });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Selects the first radio child, which through onCheckedChanged shows the home page.
        rgNav.check(rgNav.getChildAt(0).getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishAll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Converts the checked button's ID to its position among the group's children; that
        // position is the page index.
        int index = group.indexOfChild(group.findViewById(checkedId));
        vpContent.setCurrentItem(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with the last hint at 3000 ms, a press at 3800 ms (800 ms later) falls
            // through to super. A press at 4500 ms (1500 ms later) shows the hint again and is
            // consumed.
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                lastBackPressTime = System.currentTimeMillis();
                showToast("再次点击将退出应用");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseSelectClick(Switcher event) {
        // Always moves to the course tab. The inner tab switch happens only when the event is
        // enabled and the course fragment exists.
        rgNav.check(rgNav.getChildAt(1).getId());

        if (event.isEnabled() && courseFragment != null) {
            courseFragment.setCurrentTab(1);
        }

    }
}

/*
 * Hosts course video playback: it loads a course's detail, builds a pager with a catalog page and
 * a detail page, and plays the resource the catalog selects through a PlayerSwitcher. The catalog
 * fragment, the landscape resource list and the presenter share one ResourceListener, so a pick
 * from either list leads to loadResourceInfo and back into showResourceInfo. PlayerEventHub events
 * open and close the speed, clarity and catalog panels, switch orientation and toggle the loading
 * view. Speed and clarity picks are saved in PrefsUtils and reapplied when the next resource
 * starts. onInit must create the helpers and adapters before the presenter's callbacks use them.
 */
package com.velrevex.module_player.ui.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.ItemBinder;
import app.util.ScreenUtil;
import app.util.Logger;
import app.util.PrefsUtils;
import app.util.ScreenUtils;
import app.dialog.TipsDialog;
import app.event.PlayerEventListener;
import app.event.PlayerEventHub;
import app.course.player.PlayerSwitcher;
import app.course2.CourseView;
import app.session.Session;
import app.route.Router;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.BaseClarityVideo;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.CenterLinearLayoutManager;
import com.velrevex.lib_common.widget.drawable.DrawableTextView;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.adapter.ClarityAdapter;
import com.velrevex.module_player.adapter.LandscapeResourceAdapter;
import com.velrevex.module_player.adapter.SpeedAdapter;
import com.velrevex.module_player.ui.coursecatalog.BaseCourseCatalogFragment;
import com.velrevex.module_player.ui.coursecatalog.CourseCatalogPresenter;
import com.velrevex.module_player.ui.coursecatalog.MicroCourseCatalogFragment;
import com.velrevex.module_player.ui.coursecatalog.TongbuCourseCatalogFragment;
import com.velrevex.module_player.ui.coursedetail.CourseDetailFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements CourseView for presenter callbacks and PlayerEventListener for hub events, receiving
 * every hub event code in onPlayerEvent.
 */
public class PlayerActivity extends BaseMvpActivity<PlayerPresenter> implements CourseView, PlayerEventListener {
    @BindView(R2.id.vp_content)
    public ViewPager vpContent;
    @BindView(R2.id.layout_nav)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.layout_player)
    public ConstraintLayout layoutPlayer;
    @BindView(R2.id.view_loading)
    public ProgressBar loadingView;
    @BindView(R2.id.rv_speed)
    public RecyclerView rvSpeed;
    @BindView(R2.id.rv_clarity)
    public RecyclerView rvClarity;
    @BindView(R2.id.rv_catalog)
    public RecyclerView rvCatalog;
    @BindView(R2.id.smart_refresh)
    public SmartRefreshLayout catalogRefreshLayout;
    @BindView(R2.id.tv_execrise)
    public DrawableTextView tvExecrise;
    @BindView(R2.id.view_player)
    public PLVideoTextureView player;

    //竖屏
    @BindView(R2.id.layout_protrait)
    public ViewGroup layoutProtrait;
    //横屏
    @BindView(R2.id.layout_landscape)
    public ViewGroup layoutLandscape;

    public PlayerSwitcher playerHelper;
    public SpeedAdapter speedAdapter;
    public ClarityAdapter clarityAdapter;
    /**
     * Null until setupPages runs after the course detail arrives, so code reached before that must
     * not rely on it.
     */
    public BaseCourseCatalogFragment<?> catalogFragment;
    public LandscapeResourceAdapter landscapeAdapter;
    public TipsDialog loginDialog;
    public TipsDialog vipDialog;
    /**
     * Created once in setupPages and reused, so the catalog fragment and the landscape list both
     * report selections through the same instance.
     */
    public BaseCourseCatalogFragment.ResourceListener catalogListener;

    /**
     * This and the next two fields are filled from Intent extras by the routing injector before
     * onInit reads them.
     */
    public int courseId = 0;

    /**
     * Zero-based catalog index passed to setupRefresh; showResourcePosition overwrites it.
     */
    public int position = 0;

    /**
     * A positive value makes refreshCatalog look up the resource's offset first; 0 means position
     * is used directly.
     */
    public int resourceId = 0;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The navigator is built from the title array, and the adapters and player helper are
        // created, before loadCourseDetail, so later callbacks find them set.
        String[] titles = this.getResources().getStringArray(R.array.player_array_nav_titles);
        initNavigator(context, titles);
        initPlayerHelper();
        initSpeedList();
        initClarityList();
        initCatalogList();
        mPresenter.loadCourseDetail(courseId);
    }


    /**
     * Builds two pages, the catalog at index 0 and the course detail at index 1; the indices match
     * the tags the navigator puts on its titles.
     */
    public final void setupPages(CourseDetail detail) {
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        List fragments = new ArrayList<>();

        // A micro course gets a MicroCourseCatalogFragment; any other course gets a
        // TongbuCourseCatalogFragment.
        BaseCourseCatalogFragment<CourseCatalogPresenter> catalogFragment = detail.isMicroCourse() ?
                new MicroCourseCatalogFragment() : new TongbuCourseCatalogFragment();
        BaseCourseCatalogFragment.attachDetail(detail, catalogFragment);
        this.catalogFragment = catalogFragment;
        // The listener is made only on the first call, so a later call keeps the instance that
        // initCatalogList's click handler already calls.
        if (this.catalogListener == null) {
            this.catalogListener = new BaseCourseCatalogFragment.ResourceListener() {
                @Override
                public void onDataLoaded(int channelId, EList<Resource> resources) {
                    // Appends each channel's loaded resources to the landscape list so it mirrors
                    // what the catalog fragment has loaded.
                    landscapeAdapter.addItems(channelId, resources.getList());
                }

                @Override
                public void onResourceSelected(Resource resource) {
                    //选中
                    landscapeAdapter.setSelectedResource(resource);
                    // The presenter answers through showResourceInfo, which starts playback or
                    // shows a login or VIP dialog.
                    mPresenter.loadResourceInfo(resource);
                }
            };

        }
        catalogFragment.setListener(this.catalogListener);
        fragments.add(this.catalogFragment);


        fragments.add(CourseDetailFragment.newInstance(detail));
        pagerAdapter.setFragments(fragments);

        vpContent.setAdapter(pagerAdapter);
    }


    public final void initPlayerHelper() {
        playerHelper = new PlayerSwitcher(player, layoutProtrait, layoutLandscape);
        // Registers this activity for hub events; onDestroy clears the hub's listeners.
        PlayerEventHub.getInstance().addListener(this);
    }

    public final void initNavigator(final Context context, final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer index set in getTitleView, so a title tap moves the pager
                // to the page with that index.
                int index = (int) view.getTag();
                vpContent.setCurrentItem(index);
            }
        };
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields zero tabs instead of failing.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed qb_px_32 width rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(PlayerActivity.this.getDimension(R.dimen.qb_px_32));
                indicator.setLineHeight(PlayerActivity.this.getDimension(R.dimen.qb_px_4));
                indicator.setRoundRadius(PlayerActivity.this.getDimension(R.dimen.qb_px_2));
                indicator.setColors(getResources().getColor(R.color.PlayerMainNavIndicatorStart),
                        getResources().getColor(R.color.PlayerMainNavIndicatorEnd));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTag(index);
                titleView.setWidth(PlayerActivity.this.getDimension(R.dimen.qb_px_140));
                titleView.setNormalColor(getResources().getColor(R.color.PlayerMainNavTextNor));
                titleView.setSelectedColor(getResources().getColor(R.color.PlayerMainNavTextSel));
                // The size dimensions are in pixels and are converted to sp, since these title
                // views take their sizes in sp.
                titleView.setSelectedTextSize(ScreenUtil.pxToSp(context,
                        PlayerActivity.this.getDimension(R.dimen.qb_px_36)));
                titleView.setNormalTextSize(ScreenUtil.pxToSp(context,
                        PlayerActivity.this.getDimension(R.dimen.qb_px_28)));
                titleView.setText(titles[index]);
                titleView.setGravity(Gravity.CENTER);
                titleView.setOnClickListener(clickListener);
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator as well as title taps.
        ViewPagerHelper.bind(magicIndicator, vpContent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back is always consumed: for example, with the speed panel open the first
        // press only hides it, and the next press hides the catalog panel if shown and dispatches
        // event 11. Portrait falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !playerHelper.isPortrait()) {
            if (hidePanels()) {
                // 11: hide panels and sync the catalog with the selected resource
                PlayerEventHub.getInstance().dispatchEvent(11, null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Returns false while a speed or clarity panel was still open.
    public final boolean hidePanels() {
        if (rvSpeed.getVisibility() == View.VISIBLE) {
            setViewVisible(false, rvSpeed);
            return false;
        }

        if (rvClarity.getVisibility() == View.VISIBLE) {
            setViewVisible(false, rvClarity);
            return false;
        }

        // The catalog panel is hidden without returning false, so closing it does not stop the
        // caller from going on.
        if (catalogRefreshLayout.getVisibility() == View.VISIBLE) {
            setViewVisible(false, catalogRefreshLayout);
        }
        // Only one of the speed and clarity panels is closed per call, so each press or tap closes
        // at most one of them.
        return true;
    }

    @OnClick({R2.id.layout_player, R2.id.tv_execrise})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_player) {
            // A tap on the player area first closes an open speed or clarity panel; only a tap
            // with neither open toggles play and pause.
            if (!hidePanels()) {
                return;
            }

            if (playerHelper.getVideoView().isPlaying()) {
                playerHelper.getVideoView().pause();
            } else {
                playerHelper.getVideoView().start();
            }

        } else if (id == R.id.tv_execrise) {
            // The exercise button asks a logged-out user to log in and a logged-in non-VIP user to
            // buy VIP; only a VIP user is routed to the exercise list.
            UserInfo userInfo = Session.getUserInfo();
            if (!userInfo.isLogin()) {
                showLoginDialog();
            } else if (!userInfo.isVip()) {
                showVipDialog();
            } else {
                Router.getInstance().open("/module_question/exercirse/list");
            }
        }
    }

    public final void setViewVisible(boolean visible, View view) {
        // GONE removes the panel from layout, and hidePanels treats anything not VISIBLE as
        // closed.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because playerHelper is only created in onInit.
        if (playerHelper != null) {
            playerHelper.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerHelper != null) {
            playerHelper.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerHelper != null) {
            // Playback is stopped after the super call, while the video view is still referenced
            // through playerHelper.
            playerHelper.getVideoView().stopPlayback();
        }
        // Clears the shared hub's listeners, undoing the addListener from initPlayerHelper.
        PlayerEventHub.getInstance().clearListeners();
    }

    public final void initSpeedList() {
        speedAdapter = new SpeedAdapter(context);
        speedAdapter.setOnItemClickListener(new ItemBinder<Float>() {
            @Override
            public void bind(Float item, int position) {
                // Marks the pick, dispatches it as event 21, closes the panel, saves it under
                // "speed" for showResourceInfo to reapply to later resources, then applies it to
                // the player.
                speedAdapter.setSelectedIndex(position);
                // 21: speed changed
                PlayerEventHub.getInstance().dispatchEvent(21, item);
                setViewVisible(false, rvSpeed);
                PrefsUtils.put("speed", item);
                playerHelper.setSpeed(item);
            }
        });
        rvSpeed.setLayoutManager(new LinearLayoutManager(context));
        rvSpeed.setAdapter(speedAdapter);
    }

    public final void initClarityList() {
        clarityAdapter = new ClarityAdapter(context);
        clarityAdapter.setOnItemClickListener(new ItemBinder<BaseClarityVideo.Clarity>() {
            @Override
            public void bind(BaseClarityVideo.Clarity item, int position) {
                // The clarity's name is saved under "clarity", which showResourceInfo passes to
                // getDefaultClarity; the clarity's URL is then played through playerHelper.
                clarityAdapter.selectItem(position);
                // 17: clarity changed
                PlayerEventHub.getInstance().dispatchEvent(17, item.getName());
                setViewVisible(false, rvClarity);
                PrefsUtils.put("clarity", item.getName());
                playerHelper.play(item.getUrl());
            }
        });
        rvClarity.setLayoutManager(new LinearLayoutManager(context));
        rvClarity.setAdapter(clarityAdapter);
    }

    public final void initCatalogList() {
        landscapeAdapter = new LandscapeResourceAdapter(context);
        landscapeAdapter.setOnItemClickListener(new ItemBinder<Resource>() {
            @Override
            public void bind(Resource item, int position) {
                // A landscape pick closes the catalog panel and marks the item before going
                // through the shared listener.
                setViewVisible(false, catalogRefreshLayout);
                landscapeAdapter.setSelectedResource(item);
                //选中
                if (catalogListener != null) {
                    catalogListener.onResourceSelected(item);
                }
            }
        });
        // CenterLinearLayoutManager is used here because event 18 scrolls this list with
        // smoothScrollToPosition to bring the selected resource into view.
        rvCatalog.setLayoutManager(new CenterLinearLayoutManager(context));
        rvCatalog.setAdapter(landscapeAdapter);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.player_activity_main;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }


    @Override
    public void showCourseDetail(CourseDetail courseDetail) {
        // A null detail builds no pages, but the catalog refresh is still posted; refreshCatalog
        // then needs a positive resourceId to do anything.
        if (courseDetail != null) {
            // The exercise button is only made visible here, and only for a Tongbu course.
            if (courseDetail.isTongbu()) {
                tvExecrise.setVisibility(View.VISIBLE);
            }
            setupPages(courseDetail);
        }
        // Once the pager has laid out its pages, so that the catalog fragment has its view.
        vpContent.post(this::refreshCatalog);
    }

    @Override
    public void showResourceInfo(Resource resource, ResourceInfo resourceInfo) {
        // Asks the resource info for the clarity matching the saved name, or the literal default
        // when none is saved; null means no clarity can be played.
        BaseClarityVideo.Clarity clarity = resourceInfo.getDefaultClarity((String) PrefsUtils
                .get("clarity", "\u9ad8\u6e05"));
        if (clarity != null) {
            // Only a resource that plays replaces the clarity list and the title.
            clarityAdapter.resetItems(resourceInfo.getClarityList());
            // 19: resource title changed
            PlayerEventHub.getInstance().dispatchEvent(19, resourceInfo.getName());
            PlayerEventHub.getInstance().dispatchEvent(17, clarity.getName());
            // Playback is set up from the default clarity's URL, and then the saved speed,
            // defaulting to 1f, is applied to the speed list and the video view.
            playerHelper.getVideoView().setVideoPath(clarity.getUrl());
            Float speed = (Float) PrefsUtils.get("speed", 1f);
            PlayerEventHub.getInstance().dispatchEvent(21, speed);
            speedAdapter.selectSpeed(speed);
            playerHelper.getVideoView().setPlaySpeed(speed);
            // Tells the catalog fragment which resource now plays, so its list follows the
            // selection.
            catalogFragment.onResourceSelected(resource, true);
        } else {
            // With no playable clarity, a logged-in user is offered VIP and a logged-out user is
            // asked to log in.
            if (Session.getUserInfo().isLogin()) {
                showVipDialog();
            } else {
                showLoginDialog();
            }
        }
    }

    @Override
    public void showResourcePosition(int progress) {
        // Converts the one-based progress to the zero-based position: progress 5 gives position 4.
        // Clearing resourceId makes the following refreshCatalog take the setupRefresh branch
        // instead of requesting the offset again.
        this.position = progress - 1;
        resourceId = 0;
        refreshCatalog();
    }

    // Event codes dispatched through PlayerEventHub.
    @Override
    public void onPlayerEvent(int eventCode, Object value) {
        // Each event code gets one branch below; codes not listed are ignored.
        Logger.logDebug("seeeeeeeeeeeeeeeeeeeee", "event=" + eventCode);
        switch (eventCode) {
            case 16:
                // 16 opens the clarity panel, 20 the speed panel, and 1 shows its String value as
                // a toast.
                setViewVisible(true, rvClarity);
                break;
            case 20:
                setViewVisible(true, rvSpeed);
                break;
            case 1:
                String message = (String) value;
                showToast(message);
                break;
            case 18:
                setViewVisible(true, catalogRefreshLayout);
                // Posted so that the scroll runs after the catalog panel has become visible and
                // laid out; the scroll goes to the selected resource's origin position.
                rvCatalog.post(new Runnable() {
                    @Override
                    public void run() {
                        Resource resource = landscapeAdapter.getSelectedResource();
                        if (resource != null) {
                            rvCatalog.smoothScrollToPosition(resource.getOriginPosition());
                        }
                    }
                });
                break;
            // 3 and 5 hide the loading spinner; 2 shows it.
            case 3:
            case 5:
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 13:
                toggleOrientation();
                break;
            // Both 6 and 15 advance the catalog fragment to its next resource.
            case 6:
                refreshCatalogFragment();
                break;
            case 15:
                refreshCatalogFragment();
                break;
            case 14:
                finish();
                break;
            case 11:
                hidePanels();
                // Moves the catalog fragment to the resource selected in the landscape list, so
                // both lists agree after the panels close.
                catalogFragment.scrollToResource(landscapeAdapter.getSelectedResource());
                break;
            // Copies the catalog fragment's current resource into the landscape list's selection;
            // a missing fragment or resource leaves the selection unchanged.
            case 12:
                if (catalogFragment != null) {
                    Resource resource = catalogFragment.getCurrentResource();
                    if (resource != null) {
                        landscapeAdapter.setSelectedResource(resource);
                    }
                }
                break;
            case 7:
                // 7 keeps the screen on and 8 lets it sleep again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 8:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
    }

    public void toggleOrientation() {
        // When playerHelper reports portrait, this locks portrait, restores the qb_px_440 player
        // height and the immersive status bar. Otherwise the player fills the screen in landscape
        // with immersive flags.
        if (playerHelper.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setPlayerSize(ViewGroup.LayoutParams.MATCH_PARENT, getDimension(R.dimen.qb_px_440));
            this.setImmersionStatusBar();
        } else {
            setPlayerSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ScreenUtils.setImmersiveFlags(getWindow());
            // Any system UI visibility change reapplies the immersive flags, so bars that reappear
            // are hidden again.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    ScreenUtils.setImmersiveFlags(getWindow());
                }
            });
        }
    }

    public final void refreshCatalogFragment() {
        catalogFragment.playNext();
    }

    public void setPlayerSize(int width, int height) {
        // The cast requires layoutPlayer to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutPlayer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutPlayer.setLayoutParams(layoutParams);
    }

    public final void showLoginDialog() {
        if (loginDialog == null) {
            // Built once on first use; request code 1 comes back in onActivityResult.
            loginDialog = TipsDialog.showLoginRequired(this, 1);
        }
        loginDialog.show();
    }

    public final void showVipDialog() {
        if (vipDialog == null) {
            // Built once on first use; request code 2 comes back in onActivityResult.
            vipDialog = TipsDialog.showBuyVip(this, 2);
        }
        vipDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login (1) or VIP purchase (2), the current resource is reloaded so
        // showResourceInfo can check its clarity again, and any dialog still showing is dismissed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 2) {
                mPresenter.loadResourceInfo(catalogFragment.getCurrentResource());
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                if (vipDialog != null && vipDialog.isShowing()) {
                    vipDialog.dismiss();
                }
            }
        }
    }

    public void refreshCatalog() {
        // With a resourceId from the Intent, the presenter looks up its offset;
        // showResourcePosition then clears resourceId and calls back here, so that second call
        // reaches setupRefresh with the new position.
        if (resourceId > 0) {
            mPresenter.loadResourceOffset(courseId, resourceId);
        } else if (catalogFragment != null) {
            catalogFragment.setupRefresh(catalogRefreshLayout, position);
        }
    }
}

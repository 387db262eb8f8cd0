/*
 * Runs the home feed and its grade picker. The presenter supplies the sections. As each row is
 * bound, onItemBound asks for that row's banners, courses or recommendations and passes the row
 * position, so the show methods can patch that row in place. The chosen GradeInfo, read from
 * Session at construction, drives course loading. The grade popup lists every grade of the fetched
 * sections, a pick is posted on the default EventBus, and GradeInfo events received by
 * onGradeInfoChange rebind the course list. A running scrollY compared with a dimension threshold
 * switches the grade bar's mask and selected states, and canOpen gates header icons on login, VIP
 * and function rights.
 */
package com.velrevex.module_home.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.TipsDialog;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.recycler.RecyclerUtils;
import app.listener.ItemBinder;
import app.route.Router;
import app.session.Session;
import app.util.Logger;
import home.section.HomeSection;
import home.repository.HomeView;
import app.dialog.volunteer.VolunteerDialog;
import app.call.CallEmitter;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;
import com.velrevex.module_home.adapter.GradeAdapter;
import com.velrevex.module_home.adapter.HomeAdapter;
import com.velrevex.module_home.adapter.holder.HeaderHolder2;
import com.velrevex.module_home.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView,
        HeaderHolder2.HomeCallback,
        HomeAdapter.HomeEventListener{
    @BindView(R2.id.rv_home)
    public RecyclerView rvHome;

    @BindView(R2.id.layout_search)
    public ViewGroup layoutSearch;

    @BindView(R2.id.iv_grade)
    public ImageView ivGrade;

    @BindView(R2.id.tv_grade)
    public TextView tvGrade;

    @BindView(R2.id.v_mask)
    public View vMask;

    public HomeAdapter adapter;

    public HeaderHolder2 headerHolder;

    public LinearLayoutManager layoutManager;

    /**
     * Null until the first successful getSections reply. Once it is set, grade clicks open the
     * popup without another request.
     */
    public List<Section> sections;
    /**
     * Set by the popup initializer. toggleGradePopup reads it to choose between closing the popup
     * and building it.
     */
    public PopupWindow gradePopup;
    public GradeInfo gradeInfo;
    /**
     * Last state applied by setGradeMode, used to skip repeated calls with the same value.
     */
    public boolean gradeVisible;
    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    public TipsDialog loginDialog;
    public TipsDialog vipDialog;

    /**
     * Sum of every dy reported by the scroll listener since creation or since a grade pick last
     * reset it to 0.
     */
    public int scrollY;

    public HomeFragment() {
        // init dereferences gradeInfo, so Session must hold a grade before the fragment is
        // initialised.
        gradeInfo = Session.getGradeInfo();
        gradeVisible = false;
        scrollY = 0;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.home_fragment_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Building the list before bindCourseList means the adapter already exists when
        // showSections and the other show methods use it.
        registerEventBus();
        initHomeList();

        mPresenter.bindCourseList(gradeInfo.getId(), gradeInfo.getXueduanId());
        tvGrade.setText(gradeInfo.getTitle());
    }

    /**
     * headerHolder stays null until onHeaderCreated, so visibility changes before then do nothing
     * to the banner.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (headerHolder != null) {
            if (isVisibleToUser) {
                headerHolder.startBanner();
            } else {
                headerHolder.stopBanner();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerHolder != null) headerHolder.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerHolder != null) headerHolder.stopBanner();
    }

    public final void initHomeList() {
        adapter = new HomeAdapter(getContext(), this);
        RecyclerUtils.setChangeAnimationsEnabled(rvHome, false);
        layoutManager = new LinearLayoutManager(getContext());
        rvHome.setLayoutManager(layoutManager);
        rvHome.setAdapter(adapter);
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The step is added to scrollY before the test, so grade mode follows the summed
                // offset.
                addScrollY(HomeFragment.this, dy);
                setGradeActive(HomeFragment.this, HomeFragment.this.isScrolledPastHeader());
            }
        });
    }

    @Override
    public void onItemBound(HomeSection model, int position) {
        // Only types 0, 2 and 5 start a load, and other row types request nothing. The position
        // travels with each request so the reply can find its row.
        switch (model.getType()) {
            case 0:
                mPresenter.loadBanners(position);
                break;
            case 2:
                // Courses are loaded for the grade that is current at bind time.
                mPresenter.loadCourses(position, gradeInfo.getId(), gradeInfo.getXueduanId());
                break;
            case 5:
                mPresenter.loadRecommend(position, model.getStyle());
        }
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showSections(List<HomeSection> sections) {
        adapter.resetItems(sections);
    }

    @Override
    public void showBanners(List<BannerBean> banners, int position) {
        // Drops replies whose position is out of range or whose row is no longer a type 0 row, for
        // example after resetItems has replaced the list.
        if (position < 0 || position >= adapter.getItemCount()) return;
        HomeSection headerModel = adapter.getItem(position);
        if (headerModel.getType() == 0) {
            headerModel.setBanners(banners);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showCourses(List<CourseDetail> course, int position) {
        // The same guard applies, here for type 2 rows.
        if (position < 0 || position >= adapter.getItemCount()) return;
        HomeSection section = adapter.getItem(position);
        if (section.getType() == 2) {
            section.setCourses(course);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showCoursesByType(int position, List<CourseDetail> details) {
        if (position < 0 || position >= adapter.getItemCount()) return;
        HomeSection section = adapter.getItem(position);
        // Recommendation results patch only type 5 rows.
        if (section.getType() == 5) {
            section.setCourses(details);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    @Override
    public void onHeaderCreated(HeaderHolder2 headerHolder) {
        // Keeps the holder so the banner can be started and stopped, and registers this fragment
        // as its callback.
        this.headerHolder = headerHolder;
        this.headerHolder.setCallback(this);
    }

    /**
     * The checks run in order, and the first failure shows a dialog and returns false. Login is
     * checked when the icon needs it. For the WISH icon only VIP plus volunteer status is checked.
     * Other icons then check VIP, VIP without trial, and the rights for the icon's route. Example:
     * a logged-in non-VIP user tapping WISH gets the VolunteerDialog, and WISH never reaches the
     * later checks.
     */
    @Override
    public boolean canOpen(HeaderHolder2.HomeIconType iconType) {

        UserInfo.UserState state = iconType.getUserState();

        UserInfo userInfo = Session.getUserInfo();

        if (state.isLogin()) {
            if (!userInfo.isLogin()) {
                showLoginDialog();
                return false;
            }
        }

        if (iconType == HeaderHolder2.HomeIconType.WISH) {
            if (!Session.getUserInfo().isVip() || !Session.getUserInfo().isVolunteer()) {
                new VolunteerDialog(requireActivity()).show();
                return false;
            }
            return true;
        }

        if (state.isVip()) {
            if (!userInfo.isVip()) {
                showVipDialog();
                return false;
            }
        }

        if (state.isVipWithoutTrail()) {
            if (!userInfo.isVipWithoutOnTrail()) {
                showVipDialog();
                return false;
            }
        }

        // The icon's route also serves as the function id checked against the user's rights. An
        // empty route skips this check.
        String funcID = iconType.getRoute();

        if (!TextUtils.isEmpty(funcID)) {
            if (!userInfo.isFuncUsable(funcID)) {
                showVipDialog();
                return false;
            }
        }

        return true;
    }

    /**
     * Only checks login: a logged-in user gets true whatever their VIP state, and anyone else sees
     * the login dialog and gets false.
     */
    @Override
    public boolean isVip2() {
        UserInfo userInfo = Session.getUserInfo();
        if (userInfo.isLogin()) return true;

        showLoginDialog();
        return false;
    }

    /**
     * 显示登录对话框
     */
    public final void showLoginDialog() {
        // Does nothing while the fragment is detached. The dialog is built once, from the activity
        // present at first use.
        if (getActivity() == null) return;

        if (loginDialog == null) {
            loginDialog = TipsDialog.showLoginRequired(getActivity(), 0);
        }

        loginDialog.show();
    }

    /**
     * 显示购买对话框
     */
    public final void showVipDialog() {
        if (getActivity() == null) return;
        if (vipDialog == null) {
            vipDialog = TipsDialog.showBuyVip(getActivity(), 0);
        }

        vipDialog.show();
    }

    @Override
    public void onWishClicked() {
        // The URL comes back later through showWishUrl.
        if (mPresenter != null) {
            mPresenter.loadWishUrl();
        }
    }

    @Override
    public void showWishUrl(WishUrl url) {
        // A null or empty URL is ignored without any message.
        if (url != null && !TextUtils.isEmpty(url.getUrl())) {
            Logger.logDebug("HomeFragment", "wishUrl=" + url.getUrl());
            Router.getInstance().openWishWeb("填志愿", url.getUrl());
        }
    }

    public boolean isScrolledPastHeader() {
        // Example: if the dimension resolves to 500, scrollY 499 is not past the header and 500
        // is.
        int threshold = getDimension(R.dimen.qb_px_234);
        return scrollY >= threshold;
    }

    public final void setGradeMode(boolean active) {
        // Returning early on an unchanged value keeps the fade from replaying on every scroll
        // event.
        if (gradeVisible == active) return;

        gradeVisible = active;

        vMask.setVisibility(active ? View.VISIBLE : View.GONE);
        tvGrade.setSelected(active);
        ivGrade.setSelected(active);
        layoutSearch.setSelected(active);

        // Only activation fades the mask in. Deactivation hides it at once.
        if (active) {
            animateFadeIn(vMask);
        }
    }

    @OnClick(R2.id.tv_grade)
    public void onGradeClick(View view) {
        // The first tap fetches the sections, with progress shown on subscribe and hidden on
        // completion. Later taps reuse the cached list.
        if (sections != null) {
            toggleGradePopup();
            return;
        }

        ApiFactory.getPlatformApi().getSections(2)
                .subscribe(new ApiSubscriber<Entity<List<Section>>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HomeFragment.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissProgress(HomeFragment.this);
                    }

                    @Override
                    public void onSuccess(Entity<List<Section>> listEntity) {
                        // Null data leaves sections unset, so the next tap tries the request
                        // again.
                        if (listEntity.getData() != null) {
                            setSections(HomeFragment.this, listEntity.getData());
                            toggleGrade(HomeFragment.this);
                        } else {
                            HomeFragment.this.showToast("获取年级信息失败");
                        }
                    }

                    @Override
                    public void onSubscribe(CallEmitter callback) {
                        super.onSubscribe(callback);
                        displayProgress(HomeFragment.this);
                    }
                });
    }

    /**
     * This method and the small static methods that follow give the anonymous callbacks access to
     * the fragment's members.
     */
    public static void toggleGrade(HomeFragment homeFragment) {
        homeFragment.toggleGradePopup();
    }

    public static void displayProgress(HomeFragment homeFragment) {
        homeFragment.showProgress();
    }

    public static void dismissProgress(HomeFragment homeFragment) {
        homeFragment.hideProgress();
    }

    public static List<Section> setSections(HomeFragment homeFragment, List<Section> data) {
        homeFragment.sections = data;
        return data;
    }

    public final void toggleGradePopup() {
        // A showing popup is closed. Otherwise the grade list is rebuilt from sections on every
        // open, so sections must already be fetched.
        if (gradePopup != null && gradePopup.isShowing()) {
            rotateArrow(false);
            gradePopup.dismiss();
        } else {
            rotateArrow(true);
            // "选择状态"
            int selectedId = gradeInfo.getId();
            List<GradeInfo> gradeInfos = new ArrayList<>();
            // Flattens the grades of all sections in order, links each grade to its section, and
            // flags only the ids equal to the current grade. Example: sections A with grades 1 and
            // 2 and B with grade 3, with grade 2 selected, give grades 1, 2, 3 flagged false,
            // true, false.
            for (int i = 0; i< sections.size(); i++) {
                List<GradeInfo> op = sections.get(i).getGradeInfos();
                for (int j = 0; j< op.size(); j++) {
                    op.get(j).setXueduan(sections.get(i));
                    if (op.get(j).getId() == selectedId) {
                        op.get(j).setFlag(true);
                    } else {
                        op.get(j).setFlag(false);
                    }
                }
                gradeInfos.addAll(op);
            }

            showGradePopup(gradeInfos);
        }

        animateFadeIn(gradePopup.getContentView());
    }

    public final void rotateArrow(boolean isUp) {
        // 180 degrees points the arrow up while the popup is open, and 0 points it back.
        ivGrade.setRotation(isUp ? 180 : 0);
    }

    public final void animateFadeIn(View view) {
        // Restarts from fully transparent and reaches full opacity over 300 ms.
        view.setAlpha(0);
        view.animate()
                .alpha(1)
                .setDuration(300)
                .start();
    }

    public final void showGradePopup(List<GradeInfo> gradeInfos) {
        // Grade mode turns on before the popup appears. The dismiss listener turns it off again
        // unless the feed is scrolled past the header.
        setGradeMode(true);

        PopupHelper helper = PopupHelper.create();

        helper.setup(getContext(), new PopupConfigurer() {
            @Override
            public PopupConfig configure(PopupConfig config) {
                // The popup uses the grade layout and fills the screen in both directions.
                config.layoutRes = R.layout.home_dialog_grade;
                config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                config.height = ViewGroup.LayoutParams.MATCH_PARENT;
                config.alpha = 1.0f;
                return config;
            }
        });

        helper.setInitializer(new PopupHelper.PopupInitializer() {
            @Override
            public void initialize(ViewFinder finder, PopupWindow popupWindow) {
                setGradePopup(HomeFragment.this, popupWindow);

                RecyclerView rvSection = (RecyclerView) finder.findView(R.id.rv_section).getView();

                // Returns early when the list already has an adapter, so grid setup, the click
                // listener and loading the items happen only on the first initialisation of that
                // view.
                if (rvSection.getAdapter() != null) {
                    return;
                }

                // Shows three grades per row, spaced by the qb_px_32 and qb_px_24 dimensions.
                rvSection.setLayoutManager(new GridLayoutManager(HomeFragment.this.getContext(), 3));
                QuickAdapter<GradeInfo> quickAdapter = new GradeAdapter(HomeFragment.this.getContext());
                rvSection.setAdapter(quickAdapter);
                rvSection.addItemDecoration(new GridItemDecoration(
                        getHorizontalSpacing(HomeFragment.this, R.dimen.qb_px_32),
                        getVerticalSpacing(HomeFragment.this, R.dimen.qb_px_24)));

                quickAdapter.setOnItemClickListener(new ItemBinder<GradeInfo>() {
                    @Override
                    public void bind(GradeInfo gradeInfo, int position) {

                        // A pick stores the grade, updates the label, closes the popup, posts the
                        // grade on the default EventBus and jumps the feed to the top.
                        setGradeInfo(HomeFragment.this, gradeInfo);

                        tvGrade.setText(getGradeInfo(HomeFragment.this).getTitle());

                        if (getGradePopup(HomeFragment.this) != null && getGradePopup(HomeFragment.this).isShowing()) {
                            getGradePopup(HomeFragment.this).dismiss();
                        }

                        EventBus.getDefault().post(getGradeInfo(HomeFragment.this));

                        // 选中年级之后,需要返回顶部
                        getLayoutManager(HomeFragment.this).scrollToPositionWithOffset(0, 0);

                        // scrollY is reset to match the jump to position 0, since it is only a
                        // running sum of scroll steps.
                        setScrollY(HomeFragment.this, 0);
                    }
                });

                quickAdapter.resetItems(gradeInfos);
            }
        });


        helper.setDismissListener(new PopupHelper.DismissListener() {
            @Override
            public void onDismiss() {
                setArrowRotation(HomeFragment.this, false);

                // After the popup closes, grade mode stays on only if the feed is scrolled past
                // the header.
                if (!HomeFragment.this.isScrolledPastHeader()) {
                    setGradeActive(HomeFragment.this, false);
                }
            }
        });

        // Shown at the top of tvGrade's window, offset down by the qb_px_134 dimension.
        helper.showAtLocation(tvGrade, Gravity.TOP, 0, getDimension(R.dimen.qb_px_134));
    }

    public static int addScrollY(HomeFragment homeFragment, int dy) {
        homeFragment.scrollY += dy;
        return homeFragment.scrollY;
    }

    public static void setGradeActive(HomeFragment homeFragment, boolean scrolledPastHeader) {
        homeFragment.setGradeMode(scrolledPastHeader);
    }


    public static PopupWindow setGradePopup(HomeFragment homeFragment, PopupWindow popupWindow) {
        homeFragment.gradePopup = popupWindow;
        return homeFragment.gradePopup;
    }

    public static int getHorizontalSpacing(HomeFragment homeFragment, int qb_px_32) {
        return homeFragment.getDimension(qb_px_32);
    }

    public static int getVerticalSpacing(HomeFragment homeFragment, int qb_px_24) {
        return homeFragment.getDimension(qb_px_24);
    }

    public static PopupWindow getGradePopup(HomeFragment homeFragment) {
        return homeFragment.gradePopup;
    }

    public static void setArrowRotation(HomeFragment homeFragment, boolean b) {
        homeFragment.rotateArrow(b);
    }

    public static GradeInfo setGradeInfo(HomeFragment homeFragment, GradeInfo gradeInfo) {
        homeFragment.gradeInfo = gradeInfo;
        return homeFragment.gradeInfo;
    }

    public static GradeInfo getGradeInfo(HomeFragment hf) {
        return hf.gradeInfo;
    }

    public static int setScrollY(HomeFragment homeFragment, int scrollY) {
        homeFragment.scrollY = scrollY;
        return homeFragment.scrollY;
    }

    public static LinearLayoutManager getLayoutManager(HomeFragment homeFragment) {
        return homeFragment.layoutManager;
    }

    /**
     * Handles GradeInfo events on the main thread: it adopts the grade, shows its title and
     * rebinds the course list for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGradeInfoChange(GradeInfo gradeInfo) {
        this.gradeInfo = gradeInfo;
        tvGrade.setText(gradeInfo.getTitle());
        mPresenter.bindCourseList(gradeInfo.getId(), gradeInfo.getXueduanId());
    }

    /**
     * Any UserInfo event rebinds the course list with the current grade, and the event's content
     * is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfo userInfo) {
        mPresenter.bindCourseList(gradeInfo.getId(), gradeInfo.getXueduanId());
    }

    @OnClick(R2.id.layout_search)
    public void onSearchClick(View view) {
        SearchActivity.start(view.getContext());
    }
}

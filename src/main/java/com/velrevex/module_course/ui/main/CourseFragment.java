/*
 * Course screen that pairs a two-tab pager of course lists with a horizontal subject strip. Each
 * GradeInfo event, and the session grade at init, fetches that grade's subjects into allTags and
 * into filteredTags, a copy without subject 10. The strip shows allTags on tab 0 and filteredTags
 * on tab 1. Picking a subject, changing tabs or receiving subjects calls refreshFragments, which
 * pushes grade id, school stage and subject id to every page. The screen's visibility is forwarded
 * to the pages, so they can defer loads while hidden.
 */
package com.velrevex.module_course.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.listener.ItemBinder;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;
import app.util.ScreenUtil;
import app.util.ScreenUtils;

import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.module_course.R;
import com.velrevex.module_course.R2;
import com.velrevex.module_course.adapter.SubjectAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment {
    @BindView(R2.id.layout_nav)
    public MagicIndicator indicator;
    @BindView(R2.id.vp_course)
    public ViewPager vpCourse;
    @BindView(R2.id.rv_subject)
    public RecyclerView rvSubject;
    /**
     * The titles also act as keys in initFragments, where each known title adds one page in order,
     * so titles and pages line up by index.
     */
    public String[] tabTitles = {"同步学习", "知识点学习"};
    public List<BaseListFragment> fragments;

    public SubjectAdapter subjectAdapter;
    /**
     * Subjects of the current grade. filteredTags holds the same subjects minus id 10 and backs
     * tab 1.
     */
    public List<TagBean> allTags = new ArrayList<>();
    public List<TagBean> filteredTags = new ArrayList<>();
    /**
     * gradeId goes to the pages as their tagId. It also lets getSubjects drop responses for an
     * earlier grade.
     */
    public int gradeId;
    public int schoolStage;
    /**
     * Index of the tab the subject strip follows. Both the tab click and the page-change listener
     * keep it up to date.
     */
    public int selectedTab = 0;
    public BaseFragmentPagerAdapter<BaseListFragment> pagerAdapter;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    /**
     * Builds the tab strip over vpCourse. Each title view carries its index as a tag, and the
     * click handler reads that tag back.
     */
    public final void setupIndicator(Context context, final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        View.OnClickListener onClickTab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = (int) v.getTag();

                // Remembers the highlighted subject so it can be found in the other list. indexOf
                // returns -1 when it is absent, for example subject 10 when moving to tab 1.
                TagBean shown = subjectAdapter.getItem(subjectAdapter.selectedPosition);
                subjectAdapter.resetItems(
                        selectedTab == 0 ? allTags : filteredTags);
                // On tab 0 the shown subject stays highlighted and nothing is reloaded.
                subjectAdapter.setSelectedPosition(subjectAdapter.getItems().indexOf(shown));
                // With no subject in filteredTags, the pages are refreshed with subject id 0.
                if (selectedTab == 1){
                    // Tab 1 always returns to its first subject and reloads, even when the shown
                    // subject is also in filteredTags.
                    subjectAdapter.setSelectedPosition(0);
                    rvSubject.scrollToPosition(0);
                    refreshFragments(filteredTags.isEmpty() ? 0 : filteredTags.get(0).getId());
                }
                // Shown after the refresh, so a page's pending load asks for the highlighted subject.
                vpCourse.setCurrentItem(selectedTab);
            }
        };
        vpCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the page without a tab click. The list follows the page and keeps
                // the shown subject; subject 10 gives way to the first subject of tab 1.
                if (position != selectedTab) {
                    // A tab click sets selectedTab before changing the page, so this branch runs
                    // only for swipes or other page changes.
                    selectedTab = position;
                    TagBean shown = subjectAdapter.getItem(subjectAdapter.selectedPosition);
                    subjectAdapter.resetItems(selectedTab == 0 ? allTags : filteredTags);
                    int index = subjectAdapter.getItems().indexOf(shown);
                    // When the subject is missing (index -1), the strip falls back to position 0
                    // and the pages reload with the first filtered subject, or 0 when there is
                    // none. When the subject is found, it keeps its highlight and nothing reloads.
                    subjectAdapter.setSelectedPosition(Math.max(index, 0));
                    if (index < 0) {
                        rvSubject.scrollToPosition(0);
                        refreshFragments(filteredTags.isEmpty() ? 0 : filteredTags.get(0).getId());
                    }
                }
            }
        });
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles array gives no tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getDimension(R.dimen.qb_px_40));
                indicator.setLineHeight(getDimension(R.dimen.qb_px_6));
                indicator.setRoundRadius(getDimension(R.dimen.qb_px_3));
                indicator.setYOffset(getDimension(R.dimen.qb_px_22));
                indicator.setColors(getColor(R.color.CourseMainNavIndicatorStart),
                        getColor(R.color.CourseMainNavIndicatorEnd));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView navigationPagerTitleView = new ColorTransitionPagerTitleView(context);
                navigationPagerTitleView.setTag(index);
                // Each title takes half the screen width, so the two tabs fill the row.
                navigationPagerTitleView.setWidth(ScreenUtils.getScreenWidth(context) / 2);
                navigationPagerTitleView.setNormalColor(getColor(R.color.CourseMainNavTextNor));
                navigationPagerTitleView.setSelectedColor(getColor(R.color.CourseMainNavTextSel));
                navigationPagerTitleView.setSelectedTextSize(ScreenUtil.pxToSp(context,
                        getDimension(R.dimen.qb_px_36)));
                navigationPagerTitleView.setNormalTextSize(ScreenUtil.pxToSp(context,
                        getDimension(R.dimen.qb_px_36)));
                navigationPagerTitleView.setText(titles[index]);
                navigationPagerTitleView.setGravity(Gravity.CENTER);
                // All the titles share one click listener, which depends on the index tag set
                // above.
                navigationPagerTitleView.setOnClickListener(onClickTab);
                return navigationPagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page selection.
        ViewPagerHelper.bind(indicator, vpCourse);
    }

    /**
     * Tapping a subject highlights it and reloads every page with that subject's id.
     */
    public final void setupSubjectList(){
        subjectAdapter = new SubjectAdapter(getContext());
        rvSubject.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        rvSubject.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new ItemBinder<TagBean>() {
            @Override
            public void bind(TagBean viewModel, int position) {
                subjectAdapter.setSelectedPosition(position);
                refreshFragments(viewModel.getId());
            }
        });
    }

    /**
     * Titles other than the two known ones add no page. The adapter uses the child fragment
     * manager, so the pages are nested in this fragment.
     */
    public final void initFragments(String[] pageTitles) {
        fragments = new ArrayList<>();

        for (String title : pageTitles) {
            switch (title) {
                case "同步学习":
                    TongbuFragment tongbuFragment = new TongbuFragment();
                    fragments.add(tongbuFragment);
                    break;
                case "知识点学习":
                    PeiyouFragment peiyouFragment = new PeiyouFragment();
                    fragments.add(peiyouFragment);
                    break;
            }
        }
        pagerAdapter = new BaseFragmentPagerAdapter<>(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        vpCourse.setAdapter(pagerAdapter);
    }

    /**
     * Every page gets the same grade id, stage and subject, whichever tab is showing. Each page
     * then loads at once or later, depending on its visibility. pagerAdapter must already be set
     * by initFragments.
     */
    public final void  refreshFragments(int subjectId){
        List<BaseListFragment> baseFragments = pagerAdapter.getFragments();
        for (BaseListFragment fragment : baseFragments) {
            fragment.notifyListData(gradeId, schoolStage,subjectId);
        }
    }

    public void setCurrentTab(int index) {
        vpCourse.setCurrentItem(index);
    }

    /**
     * Runs on the main thread for GradeInfo events and is called directly from init. The grade is
     * recorded before the request, so a late response for an earlier grade fails the id check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubjects(GradeInfo gradeInfo) {
        allTags.clear();
        filteredTags.clear();

        gradeId = gradeInfo.getId();
        schoolStage = gradeInfo.getXueduanId();

        ApiFactory.getPlatformApi()
                .getSubjectList(gradeInfo.getId())
                .subscribe(new ApiSubscriber<Entity<EList<TagBean>>>(this) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<EList<TagBean>> response) {
                        // A response for a grade that is no longer current is dropped.
                        if (gradeInfo.getId() != gradeId) {
                            return;
                        }
                        // Cleared again because the lists may have been changed since the request
                        // was sent.
                        allTags.clear();
                        filteredTags.clear();
                        // Stays 0 when the grade has no subjects, so the pages are still
                        // refreshed, with subject id 0.
                        int tagId = 0;
                        if (response.getData().isEmptyList()) {
                            showToast("获取不到学科数据");
                        }else {
                            allTags.addAll(response.getData().getList());
                            filteredTags.addAll(response.getData().getList());

                            // The second tab leaves out subject 10.
                            Iterator<TagBean> iterator = filteredTags.iterator();
                            while (iterator.hasNext()) {
                                TagBean subject = iterator.next();
                                if (subject.getId() == 10) {
                                    iterator.remove();
                                }
                            }
                            // The strip shows the current tab's list with its first entry
                            // selected, and that entry's id drives the reload. On tab 1 this is
                            // the first subject other than 10.
                            subjectAdapter.resetItems(
                                    selectedTab == 0 ? allTags : filteredTags);
                            subjectAdapter.setSelectedPosition(0);
                            rvSubject.scrollToPosition(0);
                            tagId = subjectAdapter.getItem(0).getId();
                        }
                        refreshFragments(tagId);
                    }
                });
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.course_fragment_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration comes first so that grade events reach getSubjects. initFragments sets the
        // pager adapter that refreshFragments reads, and setupSubjectList creates the adapter that
        // the subject response fills, so both run before getSubjects.
        registerEventBus();
        initFragments(tabTitles);
        setupIndicator(getContext(), tabTitles);
        setupSubjectList();
        getSubjects(Session.getGradeInfo());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // fragments is null until init has run. After that, every page receives this screen's
        // visibility.
        if (fragments != null){
            for (BaseListFragment fragment : fragments) {
                fragment.setParentVisible(isVisibleToUser);
            }
        }
    }
}

/*
 * Drives a class home screen that shows whether the logged-in user belongs to a class, the latest
 * class notice, and a pager with two homework lists filtered by subject. Becoming visible or
 * resuming calls refreshClassIndex, whose presenter result arrives in showClassIndex. That method
 * toggles the no-class layout, binds the notice and then calls loadClassIndex; its result arrives
 * in showMyClass, which hands an id to both homework fragments. The subject selector asks the
 * presenter for subjects on first use or after a grade change, and showXuekeList builds the popup.
 * Later taps only toggle that popup.
 */
package com.velrevex.module_class.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.route.Router;
import app.session.Session;
import app.util.ScreenUtil;
import app.dialog.TipsDialog;
import app.classes.mvp.ClassView;

import com.velrevex.lib_common.bean.ClassIndexBean;
import com.velrevex.lib_common.bean.ClassNotice;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.XuekeListBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_class.R;
import com.velrevex.module_class.adapter.ClassMainFragmentAdapter;
import com.velrevex.module_class.ui.activity.MyClassActivity;
import com.velrevex.module_class.ui.activity.joinclass.JoinClassActivity;
import com.velrevex.module_class.ui.activity.notice.ClassNoticeActivity;
import com.velrevex.module_class.ui.fragment.homework.BaseHomeworkFragment;
import com.velrevex.module_class.ui.fragment.homework.FinishedHomeworkFragment;
import com.velrevex.module_class.ui.fragment.homework.TodoHomeworkFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ClassHomeFragment extends BaseMvpFragment<ClassHomeFragmentPresenter> implements ClassView {
    @BindView(3029)
    public ImageView imgClassArrow;
    @BindView(3031)
    public ImageView imgMarkNew;
    @BindView(3188)
    public MagicIndicator tabStatus;
    @BindView(3283)
    public ViewPager vpClassMain;
    @BindView(3240)
    public TextView tvName;
    @BindView(3255)
    public TextView tvState;
    @BindView(3233)
    public TextView tvClassName;
    @BindView(3229)
    public TextView tvAllNotice;
    @BindView(3227)
    public TextView tvAdd;
    @BindView(3030)
    public ImageView imgGoMyClass;
    @BindView(3242)
    public TextView tvNoticeContent;
    @BindView(3243)
    public TextView tvNoticeTime;
    @BindView(3244)
    public TextView tvNoticeTitle;
    @BindView(2953)
    public CoordinatorLayout clMain;
    @BindView(3236)
    public TextView tvDetailNoDate;
    @BindView(2954)
    public ConstraintLayout clNoClass;
    @BindView(3259)
    public TextView tvSubejectSelect;

    /**
     * Slot order must match tabTitles, since the adapter and the tab navigator both index pages by
     * position: 0 is the to-do list and 1 is the finished list.
     */
    public BaseHomeworkFragment[] fragments = new BaseHomeworkFragment[2];
    public TodoHomeworkFragment todoFragment;
    public FinishedHomeworkFragment finishedFragment;
    public ClassMainFragmentAdapter pagerAdapter;
    public String[] tabTitles = new String[]{"待完成", "已完成"};
    /**
     * Subject id last picked in the popup; 0 is the "all subjects" entry that showXuekeList
     * inserts.
     */
    public int selectedSubject = 0;
    /**
     * Set only by showClassIndex; the click handlers check it before opening class-only screens.
     */
    public boolean hasClass = false;

    public List<XuekeListBean.ListBean> subjectList;
    public PopupWindow subjectPopup;
    public MyClassBean myClass;
    /**
     * Holds the grade id for which subjects were last requested, not a subject id; each selector
     * tap compares it with the session grade to detect a change.
     */
    public int selectedSubjectId = 0;

    public static ClassHomeFragment newInstance() {
        return new ClassHomeFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.class_fragment_home;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (Session.getUserInfo().isLogin()) {
                refreshClassIndex(false);
            } else {
                clNoClass.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        todoFragment = new TodoHomeworkFragment();
        finishedFragment = new FinishedHomeworkFragment();
        fragments[0] = todoFragment;
        fragments[1] = finishedFragment;

        pagerAdapter = new ClassMainFragmentAdapter(getChildFragmentManager(), fragments);
        vpClassMain.setAdapter(pagerAdapter);

        tabStatus.setNavigator(createTabNavigator());
        ViewPagerHelper.bind(tabStatus, vpClassMain);

        imgGoMyClass.setOnClickListener(v -> {
            // myClass arrives in a second response after the class index, so hasClass can already
            // be true while myClass is still null.
            if (hasClass && myClass != null) {
                MyClassActivity.start(getContext(), myClass.getInfo());
            }
        });

        tvAllNotice.setOnClickListener(v -> {
            if (hasClass) {
                ClassNoticeActivity.start(getContext());
            }
        });

        tvSubejectSelect.setOnClickListener(v -> {
            // reload the subject list if it is missing or was loaded for another grade
            if (subjectList == null || subjectPopup == null || selectedSubjectId != Session.getGradeInfo().getId()) {
                // The grade is recorded before the request, so the next tap after the response
                // takes the toggle path instead of reloading. showXuekeList itself shows the popup
                // once it is built.
                selectedSubjectId = Session.getGradeInfo().getId();
                mPresenter.loadSubjects();
                return;
            }
            if (subjectPopup.isShowing()) {
                mPresenter.dismissPopup();
            } else {
                mPresenter.showPopup(clMain);
                imgClassArrow.setSelected(true);
            }
        });

        tvAdd.setOnClickListener(v -> {
            // A logged-out user is routed to the login screen instead of the join-class screen.
            if (Session.getUserInfo().isLogin()) {
                JoinClassActivity.start(getContext());
            } else {
                Router.getInstance().open("/module_user/login");
            }
        });
    }

    public int getColorCompat(@ColorRes int colorResId) {
        // Resolves the color through the fragment's own resources, so it needs the fragment to be
        // attached.
        return getResources().getColor(colorResId);
    }

    /**
     * Each title view is tagged with its index, and one shared click listener reads that tag to
     * switch the pager. For example, tapping the second title calls setCurrentItem(1).
     */
    public final CommonNavigator createTabNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        View.OnClickListener clickListener = v -> {
            // The tag is the Integer set in getTitleView, and the cast unboxes it.
            int itemPos = (int) v.getTag();
            vpClassMain.setCurrentItem(itemPos);
        };
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed qb_px_92 width rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(getDimension(R.dimen.qb_px_92));
                linePagerIndicator.setLineHeight(getDimension(R.dimen.qb_px_16));
                linePagerIndicator.setYOffset(getDimension(R.dimen.qb_px_0));

                // The indicator takes colors by page position, so tab 0 uses the start color and
                // tab 1 the end color, blended while the pager scrolls between them.
                linePagerIndicator.setColors(getColorCompat(R.color.class_CourseMainNavIndicatorStart),
                        getColorCompat(R.color.class_CourseMainNavIndicatorEnd));

                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTag(index);
                colorTransitionPagerTitleView.setNormalColor(getColorCompat(R.color.class_CourseMainNavTextNor));
                colorTransitionPagerTitleView.setSelectedColor(getColorCompat(R.color.class_CourseMainNavTextSel));

                // Selected and normal sizes are the same value converted from px to sp, so only
                // the color marks the selected tab.
                colorTransitionPagerTitleView.setSelectedTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_30)));
                colorTransitionPagerTitleView.setNormalTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_30)));

                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);

                colorTransitionPagerTitleView.setOnClickListener(clickListener);
                return colorTransitionPagerTitleView;
            }
        });

        return commonNavigator;
    }

    public final void bindNotice(ClassNotice notice) {
        // The selected state mirrors the reviewed flag, so views whose backgrounds or text colors
        // use selectors restyle on their own. The new-badge is hidden once the notice is reviewed.
        boolean isReviewed = notice.isReview();
        tvNoticeTitle.setSelected(isReviewed);
        tvNoticeContent.setSelected(isReviewed);
        tvState.setSelected(isReviewed);
        imgMarkNew.setVisibility(isReviewed ? View.GONE : View.VISIBLE);
        tvState.setText(notice.getMsg());
    }

    public final void showNoticeDialog(ClassNotice notice) {
        // Confirming closes the dialog and asks the presenter to mark the notice read, but only if
        // it is still unreviewed. Reopening a notice that was already read sends no second
        // request.
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setTitle(notice.getTitle());
        builder.setSubtitle(notice.getPushTime());
        builder.setContent(notice.getContent());
        builder.setConfirmText("知道了");
        builder.setClickListener((dialog, view) -> {
            dialog.dismiss();
            if (!notice.isReview()) {
                mPresenter.markNoticeRead(Session.getUid(), notice.getNoticeId(), 0);
            }
        });
        TipsDialog dialog = builder.create(getContext());
        dialog.show();
    }

    @Override
    public void showError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showMyClass(MyClassBean myClass) {
        // School, grade and class strings are joined with no separator.
        tvClassName.setText(myClass.getInfo().getSchool()
                + myClass.getInfo().getNianji() + myClass.getInfo().getClassX());
        tvName.setText(myClass.getInfo().getRealname());
        this.myClass = myClass;
        // Both homework fragments get the same getNianjiId() value; this must run before they load
        // pages for the current class.
        todoFragment.setClassId(myClass.getInfo().getNianjiId());
        finishedFragment.setClassId(myClass.getInfo().getNianjiId());
    }

    @Override
    public void showHomeworkStatus(int classId) {
        if (indexBean != null && indexBean.getClassNotice() != null) {
            indexBean.getClassNotice().setReview(true);
            bindNotice(indexBean.getClassNotice());
        }
    }

    @Override
    public BaseActivity bindBaseActivity() {
        // Assumes the hosting activity is a BaseActivity; any other host makes this cast throw.
        return (BaseActivity) getContext();
    }

    @Override
    public void showXuekeList(XuekeListBean bean) {
        // The returned list is changed in place by inserting a synthetic entry with id 0 at the
        // front, so the popup always offers "all subjects" first.
        subjectList = bean.getList();
        XuekeListBean.ListBean all = new XuekeListBean.ListBean();
        all.setId(0);
        all.setTitle("全部学科");
        if (subjectList != null) {
            subjectList.add(0, all);
        }
        // Without a class, or with a null list, no popup is built. subjectPopup then stays null,
        // so each later tap on the selector requests subjects again.
        if (!hasClass) {
            return;
        }

        if (subjectList == null) {
            return;
        }

        subjectPopup = mPresenter.createSubjectPopup(getContext(), subjectList, new ClassHomeFragmentPresenter.SubjectSelectListener() {
            @Override
            public void onSubjectSelected(int subjectId, String content) {
                // Picking an entry reloads both tabs with the subject id. Id 0 resets the label to
                // the all-subjects text; any other id shows the entry's own title.
                mPresenter.dismissPopup();
                selectedSubject = subjectId;
                todoFragment.loadPage(selectedSubject);
                finishedFragment.loadPage(selectedSubject);
                if (subjectId == 0) {
                    tvSubejectSelect.setText("全部学科");
                } else {
                    tvSubejectSelect.setText(content);
                }
            }

            @Override
            public void dismiss() {
                // Called when the popup closes by any route, so the arrow always returns to its
                // collapsed state.
                imgClassArrow.setSelected(false);
            }
        });
        // A newly built popup is normally not showing, so the first response opens it right away.
        if (subjectPopup.isShowing()) {
            mPresenter.dismissPopup();
        } else {
            mPresenter.showPopup(clMain);
            imgClassArrow.setSelected(true);
        }
    }

    @OnClick(3059)
    public void onClick(View view) {
        if (view.getId() == R.id.layout_notice
                && indexBean != null) {
            ClassNotice classNotice = indexBean.getClassNotice();
            if (classNotice != null) {
                showNoticeDialog(classNotice);
            }
        }
    }

    /**
     * Last class-index response, cached for the notice click and for showHomeworkStatus.
     */
    public ClassIndexBean indexBean;

    /**
     * Requests the user's class details, not the index; the result arrives in showMyClass.
     */
    public final void loadClassIndex() {
        mPresenter.loadMyClass(getUID());
    }

    public final void refreshClassIndex(boolean showLoading) {
        // Skipped for logged-out users, so their screen keeps whatever layout was shown before.
        if (Session.getUserInfo().isLogin()) {
            mPresenter.loadClassIndex(getUID(), showLoading);
        }
    }

    @Override
    public void showClassIndex(ClassIndexBean indexBean) {
        // An empty class name means the user has no class. That hides the pager, shows the join
        // prompt and clears hasClass.
        this.indexBean = indexBean;
        if (TextUtils.isEmpty(indexBean.getClassname())) {
            clNoClass.setVisibility(View.VISIBLE);
            hasClass = false;
            vpClassMain.setVisibility(View.GONE);
        } else {
            clNoClass.setVisibility(View.GONE);
            hasClass = true;
            if (indexBean.getClassNotice() != null) {
                ClassNotice classNotice = indexBean.getClassNotice();
                // A notice with an empty title shows the no-data text instead of notice fields,
                // and the new-badge is hidden.
                if (TextUtils.isEmpty(classNotice.getTitle())) {
                    imgMarkNew.setVisibility(View.INVISIBLE);
                    tvDetailNoDate.setVisibility(View.VISIBLE);
                } else {
                    tvDetailNoDate.setVisibility(View.GONE);
                    tvNoticeTitle.setText(classNotice.getTitle());
                    tvNoticeTime.setText(classNotice.getPushTime());
                    tvNoticeContent.setText(classNotice.getContent());
                    bindNotice(classNotice);
                }
                // Visibility of the "all notices" link changes only when a notice object is
                // present; otherwise it keeps its earlier state.
                tvAllNotice.setVisibility(indexBean.isShowAll() ? View.VISIBLE : View.GONE);
            }

            // The class details are fetched only after the index confirms a class, so showMyClass
            // never runs for a user without one.
            loadClassIndex();
            vpClassMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment refreshes here; setUserVisibleHint already covers switches
        // between pages, so this adds the return-from-another-screen case.
        if (isVisibleToUser()) {
            refreshClassIndex(false);
        }
    }
}

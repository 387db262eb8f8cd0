/*
 * Shows a three-column, paged grid of books filtered by grade and publisher, with a popup for
 * picking each filter, and sends a tapped book to the CourseListener. init asks the presenter for
 * the first page, and answers arrive through showHanBooks, showGrades, showVersions and showError.
 * While a filter list is still empty, clicking its control requests the list from the presenter.
 * showGrades and showVersions store a list and open its popup, and once a list is held clicks just
 * toggle that popup. Choosing a filter stores its id, resets paging to page 1 and reloads.
 */
package com.velrevex.module_oral_assessment.fragment.tongbu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.listener.ItemBinder;
import app.util.RefreshController;
import app.util.PrefsUtils;
import app.course.CourseListener;
import app.textbook.TextbookView;
import app.vip.VipStatus;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.VersionListBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.adapter.OralTongbuAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OralTongbuFragment extends BaseMvpFragment<OralTongbuPresenter> implements TextbookView {

    @BindView(R2.id.rl_tongbu)
    RecyclerView rlTongbu;
    @BindView(R2.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R2.id.sm_tongbu)
    SmartRefreshLayout smTongbu;
    @BindView(R2.id.tv_book_nianji)
    TextView tvBookNianji;
    @BindView(R2.id.tv_book_press)
    TextView tvBookPress;
    @BindView(R2.id.img_nianji)
    ImageView imgNianji;
    @BindView(R2.id.img_press)
    ImageView imgPress;

    /**
     * These are the same four views as the single fields, in this order; onClick uses a view's
     * index here to tell grade controls (0, 2) from publisher controls (1, 3).
     */
    @BindViews({R2.id.tv_book_nianji, R2.id.tv_book_press, R2.id.img_nianji, R2.id.img_press})
    List<View> list;

    private OralTongbuAdapter adapter;
    private RefreshController refresher;

    private PopupWindow gradePopup;
    private PopupWindow pressPopup;

    /**
     * The filter ids start at "0", the same id given to the entries that showGrades and
     * showVersions prepend, so the initial state matches choosing those entries.
     */
    private String gradeId = "0";
    private String subjectId = "3";
    private String stageId = "0";
    /**
     * The page last requested. The refresh listener sets it, and filter changes and becoming
     * visible reset it to 1. showHanBooks reads it to choose between resetting and appending.
     */
    private int pageNum = 1;
    private int pageSize = 12;
    private String category = "zb";
    private String pressId = "0";

    /**
     * Both lists start empty so onClick's size checks can tell whether a list has been fetched
     * yet.
     */
    private List<GradeList.Grade> grades = new ArrayList<>();
    private List<VersionListBean> versions = new ArrayList<>();

    private CourseListener navigator;

    public OralTongbuFragment(CourseListener navigator) {
        this.navigator = navigator;
    }

    /**
     * The system re-creates the fragment with this one; its parent then replaces it.
     */
    public OralTongbuFragment() {
    }

    @Override
    public void showGrades(List<GradeList.Grade> grades) {
        // The entry is inserted into the caller's own list, which then becomes this.grades;
        // selecting it sets gradeId back to "0".
        if (grades != null) {
            GradeList.Grade model = new GradeList().new Grade();
            model.setId("0");
            model.setTitle("全部年级");

            grades.add(0, model);

            this.grades = grades;

            // Opens the popup as soon as the list arrives, or closes it if it is already showing.
            showGradePopup();
        }
    }

    @Override
    public void showHanBooks(EList<HanBookBean> hanBooks) {
        if (hanBooks != null) {
            refresher.onLoadResult(hanBooks.getTotal());
            // pageNum, not the response, decides the case: page 1 replaces the shown books, and
            // any later page is appended.
            if (pageNum == 1) adapter.resetItems(hanBooks.getList());
            else adapter.appendItems(hanBooks.getList());
        }
    }

    @Override
    public void showVersions(List<VersionListBean> versions) {
        if (versions != null) {
            this.versions = versions;

            // Prepended entry with id 0; selecting it sets pressId back to "0".
            VersionListBean versionListBean = new VersionListBean();
            versionListBean.setName("全部出版社");
            versionListBean.setId(0);

            this.versions.add(0, versionListBean);

            showPressPopup(this.versions);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    private void showGradePopup() {
        if (gradePopup == null) {
            // The popup is built only once, and while no grades are held nothing is built or
            // shown.
            if (grades.size() <= 0) return;

            gradePopup = mPresenter.showGradePopup(getContext(), grades, new OralTongbuPresenter.GradePickerListener() {
                @Override
                public void onGradeSelected(GradeList.Grade grade) {
                    gradeId = String.valueOf(grade.getId());
                    tvBookNianji.setText(grade.getTitle());
                    mPresenter.dismissGradePopup();

                    // Any new grade restarts paging, so the result replaces the list instead of
                    // being appended to it.
                    pageNum = 1;
                    refresher.resetPage(pageNum);
                    mPresenter.loadHanBooks(pageNum, pageSize, gradeId, subjectId, stageId, category, pressId, VipStatus.getVipCount());
                }

                @Override
                public void onDismissed() {
                    imgNianji.setSelected(false);
                }
            });
        }

        // Each call toggles the popup. A showing popup is dismissed; otherwise it opens at clMain
        // and the arrow image stays selected until onDismissed clears it.
        if (gradePopup.isShowing()) {
            mPresenter.dismissGradePopup();
        } else {
            mPresenter.showGradePopupAt(clMain);
            imgNianji.setSelected(true);
        }
    }

    private void showPressPopup(List<VersionListBean> datas) {
        if (pressPopup == null) {
            if (this.versions == null) return;

            // Built once from the list held at that moment; datas and versions are the same list
            // when called from showVersions or onClick.
            pressPopup = mPresenter.showPressPopup(getContext(), datas, new OralTongbuPresenter.PressPickerListener() {
                @Override
                public void onPressSelected(VersionListBean press) {
                    pressId = String.valueOf(press.getId());
                    tvBookPress.setText(press.getName());
                    mPresenter.dismissPressPopup();

                    // Same reset as for grades: page 1, so showHanBooks replaces the list.
                    pageNum = 1;
                    refresher.resetPage(pageNum);
                    mPresenter.loadHanBooks(pageNum, pageSize, gradeId, subjectId, stageId, category, pressId, VipStatus.getVipCount());
                }

                @Override
                public void onDismissed() {
                    imgPress.setSelected(false);
                }
            });

            if (versions != null) mPresenter.updatePressList(versions);
        }

        if (pressPopup.isShowing()) {
            mPresenter.dismissPressPopup();
        } else {
            mPresenter.showPressPopupAt(clMain);
            imgPress.setSelected(true);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new OralTongbuAdapter(getContext());
        adapter.setOnItemClickListener(new BookClickListener());
        rlTongbu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlTongbu.setAdapter(adapter);

        rlTongbu.addItemDecoration(new GridItemDecoration(getDimensionPixelOffset(R.dimen.qb_px_12), getDimensionPixelOffset(R.dimen.qb_px_40)));

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.setPageLimit(pageSize);
        builder.addLayout(smTongbu);
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int page) {
                // Recorded before loading so that showHanBooks appends for any page above 1.
                pageNum = page;
                mPresenter.loadHanBooks(pageNum, pageSize, gradeId, subjectId, stageId, category, pressId, VipStatus.getVipCount());
            }

            @Override
            public void onPageLoaded(int page, int total_page, int total) {
                showToast("暂无更多数据");
            }
        });
        refresher = builder.build();

        // The first load uses page 1 and the default filter ids.
        mPresenter.loadHanBooks(pageNum, pageSize, gradeId, subjectId, stageId, category, pressId, VipStatus.getVipCount());
    }

    /**
     * Becoming visible reloads from page 1 with the current filters, so the result replaces the
     * list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageNum = 1;
            refresher.resetPage(pageNum);
            mPresenter.loadHanBooks(pageNum, pageSize, gradeId, subjectId, stageId, category, pressId, VipStatus.getVipCount());
        }
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.oral_fragment_tongbu;
    }

    @OnClick({R2.id.tv_book_nianji,
            R2.id.tv_book_press,
            R2.id.img_nianji,
            R2.id.img_press})
    public void onClick(View view) {
        // For example, a click on img_press has index 3 and goes to the publisher branch; indexOf
        // returns -1 for any other view, which matches no case.
        switch (list.indexOf(view)) {
            case 0:
            case 2:
                // An empty list means none has been fetched yet, so the list is requested instead
                // of showing a popup.
                if (grades.size() <= 0) {
                    mPresenter.loadGradeList(stageId, subjectId);
                } else {
                    showGradePopup();
                }
                break;
            case 1:
            case 3:
                // The same rule applies to the publisher list.
                if (versions.size() <= 0) {
                    mPresenter.loadVersions(gradeId, stageId, subjectId);
                } else {
                    showPressPopup(versions);
                }
                break;
        }
    }

    /**
     * Saves the tapped book's id under tongbu_id and opens the book with a fixed class id of "1".
     */
    class BookClickListener implements ItemBinder<HanBookBean> {

        @Override
        public void bind(HanBookBean model, int position) {
            PrefsUtils.put("tongbu_id", String.valueOf(model.getId()));
            navigator.fetchCourse(String.valueOf(model.getId()), "1");
        }
    }

}

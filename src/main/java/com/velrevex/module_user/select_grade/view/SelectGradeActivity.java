/*
 * Grade picker screen: onInit asks the presenter for sections, and showSections flattens every
 * section's grades into one three-column grid. Tapping a cell records it as the adapter's selected
 * position. Confirm posts the chosen GradeInfo on EventBus, opens the main route and closes this
 * screen. The back key is swallowed, so back cannot leave this screen.
 */
package com.velrevex.module_user.select_grade.view;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.route.Router;
import app.listener.ItemBinder;
import app.section.view.SectionView;

import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_user.R;
import com.velrevex.module_user.R2;
import com.velrevex.module_user.select_grade.adapter.SelectGradeAdapter;
import com.velrevex.module_user.select_grade.presenter.SelectGradePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年级页面
 */
public class SelectGradeActivity extends BaseMvpActivity<SelectGradePresenter> implements SectionView {

    @BindView(R2.id.rv_grade)
    public RecyclerView rvGrade;
    public SelectGradeAdapter adapter;

    /**
     * Does nothing until showSections has built the adapter. When getItem returns null for the
     * selected position, the user is asked to pick a grade first.
     */
    @OnClick(R2.id.tv_confirm)
    public void confirm() {
        if (adapter != null) {
            GradeInfo gradeInfo = adapter.getItem(adapter.getSelectedPosition());
            if (gradeInfo == null) {
                showToast("请先选择年级");
            } else {
                EventBus.getDefault().post(gradeInfo);
                Router.getInstance().open("/app/main");
                finish();
            }
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_select_grade;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        mPresenter.loadGrades();
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    /**
     * Consumes both down and up events for the back key, so neither the activity nor its views
     * ever see it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showSections(List<Section> sections) {
        // A null list leaves the grid without an adapter, so confirm stays a no-op.
        if (sections != null) {
            List<GradeInfo> gradeInfos = new ArrayList<>();
            for (int i = 0; i < sections.size(); i++) {
                Section section = sections.get(i);
                // Gives each grade a back-reference to its section before flattening. For sections
                // with 2 and 4 grades, the grid gets 6 items in two rows of three.
                for (int j = 0; j < section.getGradeInfos().size(); j++) {
                    section.getGradeInfos().get(j).setXueduan(section);
                }
                gradeInfos.addAll(section.getGradeInfos());
            }

            adapter = new SelectGradeAdapter(this);
            adapter.setOnItemClickListener(new ItemBinder<GradeInfo>() {
                @Override
                public void bind(GradeInfo data, int position) {
                    // Only the position is stored; the GradeInfo is looked up again on confirm.
                    adapter.setSelectedPosition(position);
                }
            });
            adapter.items = gradeInfos;


            // Vertical scrolling is turned off, so rows beyond the RecyclerView's own height
            // cannot be scrolled into view.
            rvGrade.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvGrade.setAdapter(adapter);
        }

    }
}

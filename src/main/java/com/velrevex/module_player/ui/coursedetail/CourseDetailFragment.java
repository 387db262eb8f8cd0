/*
 * Shows a course's name, description, counts and teachers, and lets a logged-in user collect or
 * uncollect the course. The course arrives as a Parcelable argument set by newInstance. init reads
 * it, builds the teacher list, and asks the presenter for the collection status and the teachers;
 * the answers come back through the TeacherView callbacks. The collected flag lives in the
 * selected state of tvCollect: updateCollectState writes it, and doCollect reads it to choose
 * between collect and cancel.
 */
package com.velrevex.module_player.ui.coursedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.TipsDialog;
import app.session.Session;
import app.teacher.TeacherView;

import com.velrevex.lib_common.bean.CollectionStatus;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.adapter.TeacherAdapter;

import java.util.List;

public class CourseDetailFragment extends BaseMvpFragment<CourseDetailPresenter> implements TeacherView {

    @BindView(R2.id.rv_teacher)
    public RecyclerView rvTeacher;
    @BindView(R2.id.tv_intro)
    public TextView tvIntro;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_resources_count)
    public TextView tvResourcesCount;
    @BindView(R2.id.tv_learn_count)
    public TextView tvLearnCount;
    @BindView(R2.id.tv_collect)
    public TextView tvCollect;
    @BindView(R2.id.iv_teacher_intro)
    public ImageView ivTeacherInfo;

    public CourseDetail courseDetail;
    public TeacherAdapter teacherAdapter;
    public TipsDialog loginDialog;

    public static CourseDetailFragment newInstance(CourseDetail courseDetail) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        // This key must match the one init reads back.
        bundle.putParcelable("course", courseDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showTeachers(List<TeacherInfo> list) {
        // With a null or empty list, the teacher intro image is hidden and the adapter keeps
        // whatever it already held.
        if (list == null || list.size() == 0) {
            ivTeacherInfo.setVisibility(View.GONE);
        } else {
            teacherAdapter.resetItems(list);
        }
    }

    @Override
    public void onCollectSuccess() {
        updateCollectState(true);
    }

    @Override
    public void showCollectionStatus(CollectionStatus status) {
        updateCollectState(status.isCollection());
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.player_fragment_detail;
    }

    public final void updateCollectState(boolean collect) {
        // The label and the selected state change together, so what the button shows matches what
        // the next click will do.
        int text = collect ? R.string.player_string_detail_collected : R.string.player_string_detail_collect;
        tvCollect.setText(getString(text));
        tvCollect.setSelected(collect);
    }

    @Override
    public void init(Bundle envelope) {
        Bundle bundle = getArguments();
        // Without arguments or a course, nothing is requested and the views keep their layout
        // defaults.
        if (bundle == null) return;
        this.courseDetail = bundle.getParcelable("course");
        if (courseDetail == null) return;
        // The adapter must exist before loadTeachers reports back through showTeachers, which
        // writes into it.
        initTeacherList();
        mPresenter.loadCollectStatus(courseDetail.getId());
        mPresenter.loadTeachers(courseDetail.getId());
        if (tvIntro != null) {
            tvIntro.setText(courseDetail.getRemark());
        }
        if (tvName != null) {
            tvName.setText(courseDetail.getNoColonName());
        }
        if (tvLearnCount != null) {
            // The counts are formatted into string resources, which must each hold one placeholder
            // for the value.
            tvLearnCount.setText(String.format(getString(R.string.player_string_learn_count), courseDetail.getLearnCount()));
        }
        if (tvResourcesCount != null) {
            tvResourcesCount.setText(String.format(getString(R.string.player_string_resource_count), courseDetail.getResourceCount()));
        }
    }

    @OnClick(R2.id.tv_collect)
    public void doCollect() {
        if (Session.getUserInfo().isLogin()) {
            // Selected means already collected, so a click sends the opposite request through the
            // presenter.
            if (tvCollect.isSelected()) {
                mPresenter.cancelCollect(courseDetail.getId());
            } else {
                mPresenter.collectCourse(courseDetail.getId());
            }
        } else {
            if (getActivity() != null) {
                // The login prompt is built once and shown again on later clicks. Without an
                // attached activity, the click does nothing.
                if (loginDialog == null) {
                    loginDialog = TipsDialog.showLoginRequired(getActivity(), 0);
                }
                loginDialog.show();
            }
        }
    }

    public final void initTeacherList() {
        teacherAdapter = new TeacherAdapter(getContext());
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeacher.setAdapter(teacherAdapter);
    }

    @Override
    public void onFail(String message) {
        // Errors from every presenter request end up here as a toast.
        showToast(message);
    }

    @Override
    public void onCancelSuccess() {
        updateCollectState(false);
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }
}

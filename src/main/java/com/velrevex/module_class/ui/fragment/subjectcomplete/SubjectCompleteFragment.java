/*
 * Shows a vertical list backed by a FinishedHomeworkAdapter in the class_fragment_complete layout.
 * The RecyclerView field is filled through the matching view binding, and init only wires the
 * layout manager and adapter onto it.
 */
package com.velrevex.module_class.ui.fragment.subjectcomplete;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.module_class.R;
import com.velrevex.module_class.R2;
import com.velrevex.module_class.adapter.homework.FinishedHomeworkAdapter;

public class SubjectCompleteFragment extends BaseMvpFragment<SubjectCompletePresenter> implements BaseView {

    public FinishedHomeworkAdapter adapter;

    public LinearLayoutManager layoutManager;

    @BindView(R2.id.rl_subject_complete)
    public RecyclerView rlSubjectComplete;

    @Override
    public BaseActivity bindBaseActivity() {
        // Casts getContext(), so a host that is not a BaseActivity throws ClassCastException here.
        return (BaseActivity) getContext();
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Depends on rlSubjectComplete being bound before init runs; if it is still null,
        // setLayoutManager throws a NullPointerException.
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new FinishedHomeworkAdapter(getContext());
        rlSubjectComplete.setLayoutManager(layoutManager);
        rlSubjectComplete.setAdapter(adapter);
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.class_fragment_complete;
    }
}

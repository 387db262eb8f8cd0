/*
 * Loads composition categories and lists the children of the first one. onInit attaches the
 * adapter, then asks CompositionPresenter for the top-level entries of the current grade's
 * section. showTitles puts the first entry's name on the title bar and requests that entry's
 * children. showChildren then hands those children to the adapter. Failures and an empty top level
 * reach onFail and are shown as a toast.
 */
package com.misano.module_composition.ui.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.session.Session;
import app.util.ListUtils;
import composition.mvp.CompositionView;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.misano.module_composition.R;
import com.misano.module_composition.R2;
import com.misano.module_composition.adapter.CompTitleAdapter;
import com.misano.module_composition.widget.CompositionTitleBar;

import java.util.List;

public class CompositionMainActivity extends BaseMvpActivity<CompositionPresenter> implements CompositionView {

    @BindView(R2.id.rv_composition)
    public RecyclerView rvComposition;
    @BindView(R2.id.title_bar)
    public CompositionTitleBar titleBar;

    public CompTitleAdapter adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.comp_activity_main;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the request goes out, since showChildren writes to it.
        setupAdapter();

        // 获取作文分类
        mPresenter.loadCompositions(Session.getGradeInfo().getXueduanId(), 0, 1);
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    public final void setupAdapter() {
        adapter = new CompTitleAdapter(context);

        rvComposition.setLayoutManager(new LinearLayoutManager(context));
        rvComposition.setAdapter(adapter);
    }

    @Override
    public void showTitles(List<Composition> data, int size, int total) {
        // Only the first entry is used; the rest of the list and the size and total arguments are
        // ignored.
        if (!ListUtils.isEmpty(data)) {
            Composition composition = data.get(0);
            titleBar.setTitle(composition.getName());

            mPresenter.loadChildCompositions(composition.getId());
        }
    }

    @Override
    public void showChildren(List<Composition> data) {
        adapter.resetItems(data);
    }

    @Override
    public BaseActivity bindBaseActivity() {
        // Gives the presenter this activity for its subscribers.
        return this;
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }
}

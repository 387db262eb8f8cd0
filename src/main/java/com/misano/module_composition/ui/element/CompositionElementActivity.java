/*
 * Shows the child entries of one composition passed in through the intent as a vertical list.
 * launch packs the title and the composition under the keys the injector reads back into the
 * public fields. onInit then sets the bar to the caller's title joined to the composition's name
 * and fills the list. The bound top button scrolls back to the first row.
 */
package com.misano.module_composition.ui.element;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.misano.module_composition.R;
import com.misano.module_composition.R2;
import com.misano.module_composition.adapter.CompElementAdapter;
import com.misano.module_composition.widget.CompositionTitleBar;

import java.util.List;

public class CompositionElementActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    public CompositionTitleBar titleBar;
    @BindView(R2.id.rv_element)
    public RecyclerView rvElement;

    public Composition composition; // 父级对象
    public String title;

    @Override
    public int setLayoutResource() {
        return R.layout.comp_activity_element;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // A missing composition or an empty title leaves the bar untitled and the list unset.
        if (null == composition || TextUtils.isEmpty(title)) return;
        // For title "Grade 3" and name "Narrative", the bar shows "Grade 3-Narrative".
        titleBar.setTitle(title + "-" + composition.getName());

        showElements(composition.getChildren());
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    /**
     * Each call builds a fresh adapter and layout manager, so the list is replaced rather than
     * appended to.
     */
    public final void showElements(List<Composition> list) {
        QuickAdapter<Composition> mAdapter = new CompElementAdapter(context);

        rvElement.setLayoutManager(new LinearLayoutManager(context));
        rvElement.setAdapter(mAdapter);
        mAdapter.resetItems(list);
    }

    @OnClick(R2.id.iv_top)
    public void onClickToTop() {
        rvElement.smoothScrollToPosition(0);
    }

    /**
     * The composition travels as a parcelable extra.
     */
    public static void launch(Context context, String title, Composition composition) {
        Intent intent = new Intent(context, CompositionElementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("composition", composition);
        context.startActivity(intent);
    }
}

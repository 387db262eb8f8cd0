/*
 * Screen listing the collected courses. onInit builds the adapter and a RefreshController, then
 * loads page 1. The activity implements CollectView, so presenter results arrive in showCollects,
 * showError and showCollectCount. Further pages are requested when the controller calls
 * onPageChanged. A delete tap goes through the presenter, and the row is removed only in the
 * success callback.
 */
package com.velrevex.module_mine.my_collect.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.recycler.RecyclerUtils;
import app.listener.ItemClickListener;
import app.util.RefreshController;
import app.collect.view.CollectView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.Collect;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.my_collect.presenter.MyCollectPresenter;
import com.velrevex.module_mine.my_collect.presenter.adapter.MyCollectAdapter;

public class MyCollectActivity extends BaseMvpActivity<MyCollectPresenter> implements CollectView {

    @BindView(R2.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R2.id.sm_refresh)
    public SmartRefreshLayout smRefresh;

    public MyCollectAdapter adapter;
    public RefreshController refreshHelper;
    /**
     * Page size for the first load and for controller paging; onResume uses the shown count
     * instead.
     */
    public int pageSize = 50;

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_my_collect;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MyCollectAdapter(this, new ItemClickListener<Collect>() {
            @Override
            public void onItemClick(View view, int position, Collect collect) {
                // Sends the course id to cancel and the row position to remove after success.
                mPresenter.deleteCollect(collect.getCourse_id(), position);
            }
        });
        adapter.enableItemDrag(rvContent);
        RecyclerUtils.setChangeAnimationsEnabled(rvContent, false);
        rvContent.setAdapter(adapter);

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.addLayout(smRefresh);
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int currPage) {
                // The controller supplies the page number; the size stays pageSize.
                mPresenter.loadCollects(currPage, pageSize);
            }
        });
        refreshHelper = builder.build();

        // First page load; onResume reloads the shown rows when the screen comes back.
        mPresenter.loadCollects(1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 sized to the count already shown, so one request refreshes every visible
        // row; before any data arrives there is nothing to refresh (a page of 0 rows would empty
        // the list that onInit's load fills).
        if (adapter.getDataSize() > 0) mPresenter.loadCollects(1, adapter.getDataSize());
    }

    @OnClick(R2.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void showCollects(EList<Collect> datas) {
        // Reports the server's total count to the refresh controller.
        refreshHelper.onLoadResult(datas.getTotal());
        // The flag is true only when the response is page 1, that is the first load or onResume's
        // reload. Later pages are passed with false.
        adapter.setItems(datas.getList(), datas.getCurr() == 1);
    }

    @Override
    public void showError(String message) {
        // Resets the list with null and ends the controller's layouts so they do not stay in a
        // loading state.
        adapter.resetItems(null);
        refreshHelper.finishLayouts();
        showToast(message);
    }

    @Override
    public void showCollectCount(final int position) {
        // Runs only after the cancel request succeeds, using the position captured at bind time.
        adapter.removeItem(position);
    }

}

/*
 * Shows the user's play history as a vertical list that grows only through load-more, since
 * pull-to-refresh is switched off. The title bar's right button asks for confirmation before
 * telling the presenter to clear all records. Tapping a row stores its index in the adapter and
 * opens the player. When the screen resumes, that index is used to ask the presenter for the row's
 * current data, which comes back through showPlayRecord and replaces only that row.
 */
package com.velrevex.module_mine.play_record.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.dialog.CommonDialog;
import app.playrecord.view.PlayRecordView;
import app.util.UiUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.play_record.presenter.PlayRecordPresenter;
import com.velrevex.module_mine.play_record.presenter.adapter.PlayRecordAdapter;

import java.util.List;

/**
 * 功能： 播放记录界面
 */
public class PlayRecordActivity extends BaseMvpActivity<PlayRecordPresenter> implements PlayRecordView {

    @BindView(R2.id.title_bar)
    public TitleBar titleBar;
    @BindView(R2.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R2.id.sm_refresh)
    public SmartRefreshLayout smRefresh;

    public PlayRecordAdapter adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_play_record;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.showConfirmDialog(PlayRecordActivity.this, "清除", "是否清空播放记录？", true, new CommonDialog.ButtonListener() {
                    @Override
                    public void onFirstClick(CommonDialog dialog) {
                        // The first button confirms, so the clear request is sent before the
                        // dialog closes; the second button only closes it.
                        mPresenter.clearRecords();
                        dialog.dismiss();
                    }

                    @Override
                    public void onSecondClick(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(UiUtils.createSpacing(32));
        adapter = new PlayRecordAdapter(this, R.layout.mine_item_play_record);
        rvContent.setAdapter(adapter);

        smRefresh.setEnableRefresh(false);
        smRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is the only way to fetch further records here; the presenter receives
                // the refresh layout and the items already shown.
                mPresenter.loadMore(smRefresh, adapter.getItems());
            }
        });
        // The initial load runs after the adapter is created, because showPlayRecords writes into
        // it.
        mPresenter.loadRecords();
    }

    @OnClick(R2.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index stays -1 until a row is tapped, so earlier resumes skip this, and the refresh
        // targets only the record whose player was opened.
        if (adapter.getSelectedPosition() >= 0) mPresenter.refreshTodayShow(adapter.getItem(adapter.getSelectedPosition()));
    }

    @Override
    public void showPlayRecords(List<PlayRecordList.Show> shows) {
        // The second argument is true exactly when the presenter delivered no list.
        adapter.setItems(shows, shows == null);
    }

    @Override
    public void showPlayRecord(PlayRecordList.Show  show) {
        // Replaces the row at the last tapped index, which pairs with the refresh requested in
        // onResume.
        adapter.updateItem(adapter.getSelectedPosition(), show);
    }
}

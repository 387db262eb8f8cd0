/*
 * Shows the videos for one topic, given by topicsId, in a vertical RecyclerView. onInit sets up
 * the adapter first and then requests page 1 with a page size of 50. Each answer replaces the
 * adapter's items, and a failed request only shows a toast.
 */
package com.velrevex.module_questions.ui.video;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.bean.QuestionVideo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;
import com.velrevex.module_questions.adapter.VideoAdapter;

public class QuestionVideoListActivity extends BaseActivity {

    @Autowired
    public int topicsId = 0; //考察点id

    @BindView(R2.id.layout_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_video)
    public RecyclerView rvVideo;
    public VideoAdapter videoAdapter;

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.que_activity_video_list;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The adapter has to exist before the request, since onSuccess calls resetItems on it.
        setupRecyclerView();
        loadVideos(1);
    }

    /**
     * 加载视频资源
     */
    public final void loadVideos(int page) {
        ApiFactory.getPlatformApi().getQuestionVideos(topicsId, page, 50)
                .subscribe(new ApiSubscriber<QuestionVideo>(this, true) {
                    @Override
                    public void onSuccess(QuestionVideo entity) {
                        // resetItems replaces what is shown, so loading any page discards the
                        // previous page's items.
                        videoAdapter.resetItems(entity.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called here, so only the toast runs on failure.
                        showToast(t.getMessage());
                    }
                });

    }

    /**
     * 初始化RecyclerView
     */
    public final void setupRecyclerView() {
        videoAdapter = new VideoAdapter(context);
        rvVideo.setLayoutManager(new LinearLayoutManager(context));
        rvVideo.setAdapter(videoAdapter);
    }

}

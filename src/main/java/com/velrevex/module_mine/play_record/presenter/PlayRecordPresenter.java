/*
 * Presenter for play history. It loads the first pages, loads more with day-header bookkeeping,
 * clears all records, and re-fetches the newest today entry. page, noMoreData and the three day
 * flags are shared by loadRecords and loadMore and persist between calls. Both methods request the
 * current page and advance it only on success. Once noMoreData is set, loadMore stops calling the
 * server.
 */
package com.velrevex.module_mine.play_record.presenter;

import app.network.ApiSubscriber;
import app.util.ViewObserver;
import app.playrecord.model.PlayRecordModel;
import app.playrecord.view.PlayRecordView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_mine.R;

import java.util.List;

public class PlayRecordPresenter extends BasePresenter<PlayRecordView> {

    /**
     * Next page number to request. It starts at 1 and is incremented only in success callbacks.
     */
    public int page = 1;
    public PlayRecordModel repository;

    /**
     * Set by scanning the list already shown, then passed to parseShow with each further page.
     */
    public boolean hasToday = false;
    public boolean hasYesterday = false;
    public boolean hasMore = false;
    public boolean noMoreData = false;
    public int pageSize = 50;

    public PlayRecordPresenter() {
        repository = new PlayRecordModel();
    }

    public void clearRecords() {
        repository.clearPlayRecords(new ViewObserver<Entity>(mView) {
            @Override
            public void onSuccess(Entity entity) {
                // After a successful clear the view receives null.
                mView.showPlayRecords(null);
            }
        });
    }

    public void loadRecords() {
        repository.getPlayRecords(page, pageSize, new ViewObserver<Entity<PlayRecordList>>(mView) {
            @Override
            public void onSuccess(Entity<PlayRecordList> entity) {
                page++;
                List<PlayRecordList.Show> records = entity.getData().parseShow();
                mView.showPlayRecords(records);

                // Compared with the literal 50, which matches pageSize's initial value. A page of
                // 30 rows, or null, ends paging.
                if (records == null || records.size() < 50) noMoreData = true;
            }
        });
    }

    public void loadMore(final SmartRefreshLayout refreshLayout, final List<PlayRecordList.Show> datas) {
        if (noMoreData) {
            mView.showToast(mView.bindBaseActivity().getString(R.string.no_more_data));
            // No request is made here, so the load-more state must be finished now; onComplete
            // will not run.
            refreshLayout.finishLoadMore();
            return;
        }

        repository.getPlayRecords(page, pageSize, new ApiSubscriber<Entity<PlayRecordList>>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity<PlayRecordList> entity) {
                PlayRecordList list = entity.getData();
                // A page with all three sections null counts as the end. The return skips showing
                // rows and advancing page.
                if (list == null || (list.getToday() == null && list.getYesterday() == null && list.getMore()== null)) {
                    noMoreData = true;
                    mView.showToast(mView.bindBaseActivity().getString(R.string.no_more_data));
                    return;
                }

                // Note which day headers the list already shown contains
                if (!hasMore) {
                    for (PlayRecordList.Show show : datas) {
                        if (show.isShowDay()) {
                            String text = show.getDayText();
                            if ("今天".equals(text)) hasToday = true;
                            if ("昨天".equals(text)) hasYesterday = true;
                            if ("更多".equals(text)) {
                                hasMore = true;
                                break;
                            }
                        }
                    }
                }

                List<PlayRecordList.Show> more = list.parseShow(hasToday, hasYesterday, hasMore);
                // A short page is still shown and page still advances.
                if (more.size() < 50) {
                    noMoreData = true;
                    mView.showToast(mView.bindBaseActivity().getString(R.string.no_more_data));
                }

                mView.showPlayRecords(more);
                page ++;
            }

            @Override
            public void onComplete() {
                // Ends the load-more state when the request completes.
                super.onComplete();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void refreshTodayShow(final PlayRecordList.Show recordShow) {
        // Page 1 with size 1 fetches only the newest record.
        repository.getPlayRecords(1, 1, new ApiSubscriber<Entity<PlayRecordList>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Entity<PlayRecordList> entity) {
                try {
                    // Any null or empty link in this chain throws and is routed to onError, which
                    // shows a toast. The day-header fields are copied from the old show so the
                    // replacement keeps that row's header.
                    PlayRecordList.Show newShow = entity.getData().getToday().getList().get(0);
                    newShow.setShowDay(recordShow.isShowDay());
                    newShow.setDayText(recordShow.getDayText());

                    mView.showPlayRecord(entity.getData().getToday().getList().get(0));
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

}

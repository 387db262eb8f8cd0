/*
 * Drives page-by-page loading for a SmartRefreshLayout at 50 items per page. A load-more gesture
 * calls requestNextPage, which asks the PageListener for the next page number or reports that none
 * is left. The caller reports each load back through onDataLoaded with the total item count, which
 * sets the page total and advances currentPage. reset restarts at page 0 with no known total.
 */
package app.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 分页列表
 */
public class PageRefresher {

    public interface PageListener {
        void onPage(int page);
        void onNoMore();
    }

    public SmartRefreshLayout refreshLayout;

    public PageListener pageCallback;

    public int currentPage = 0;
    /**
     * Starting at Integer.MAX_VALUE lets hasMore pass until the first onDataLoaded sets a real
     * total.
     */
    public int totalPages = Integer.MAX_VALUE;

    public PageRefresher(SmartRefreshLayout refreshLayout, PageListener pageCallback) {
        this.refreshLayout = refreshLayout;
        this.pageCallback = pageCallback;
        setupRefresh();
    }

    public int pageCount(int totalItems) {
        // Ceiling division by the page size: 120 items give 2 + 1 = 3 pages, 100 give 2, and 0
        // give 0.
        return totalItems / 50 + (totalItems % 50 > 0 ? 1 : 0);
    }

    public void onDataLoaded(int totalItems) {
        refreshLayout.finishLoadMore();
        totalPages = pageCount(totalItems);
        // The comparison comes before the increment. With 3 pages, loading page 3 sees currentPage
        // 2, so load-more stays on, and the next gesture ends in onNoMore because hasMore then
        // checks 4 <= 3.
        if (currentPage < totalPages) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        currentPage++;
    }

    public final void requestNextPage() {
        // Load-more is switched off at once so no second gesture fires while the page loads;
        // onDataLoaded decides whether it comes back on.
        refreshLayout.setEnableLoadMore(false);
        if (hasMore()) {
            pageCallback.onPage(currentPage+1);
        } else {
            refreshLayout.finishLoadMore();
            pageCallback.onNoMore();
        }
    }

    public boolean hasMore() {
        return currentPage + 1 <= totalPages;
    }

    public void reset() {
        currentPage = 0;
        totalPages = Integer.MAX_VALUE;
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    public void setupRefresh() {
        reset();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });
    }

    public void finishAll() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}

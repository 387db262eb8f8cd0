package app.util;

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
     * Stays at MAX_VALUE until the first count arrives, so hasMore is true before any data.
     */
    public int totalPages = Integer.MAX_VALUE;

    public PageRefresher(SmartRefreshLayout refreshLayout, PageListener pageCallback) {
        this.refreshLayout = refreshLayout;
        this.pageCallback = pageCallback;
        setupRefresh();
    }

    public int pageCount(int totalItems) {
        // 50 per page, rounded up: 101 items give 3 pages, 0 items give 0.
        return totalItems / 50 + (totalItems % 50 > 0 ? 1 : 0);
    }

    public void onDataLoaded(int totalItems) {
        refreshLayout.j();
        totalPages = pageCount(totalItems);
        if (currentPage < totalPages) {
            refreshLayout.A(true);
        } else {
            refreshLayout.A(false);
        }
        // Incremented after the comparison, so with 120 items (3 pages) the third result still
        // allows another request.
        currentPage++;
    }

    public final void requestNextPage() {
        refreshLayout.A(false);
        if (hasMore()) {
            // Pages start at 1: after reset the first request is page 1.
            pageCallback.onPage(currentPage+1);
        } else {
            refreshLayout.j();
            pageCallback.onNoMore();
        }
    }

    public boolean hasMore() {
        return currentPage + 1 <= totalPages;
    }

    public void reset() {
        currentPage = 0;
        totalPages = Integer.MAX_VALUE;
        refreshLayout.z(false);
        refreshLayout.B(false);
        refreshLayout.A(true);
    }

    public void setupRefresh() {
        reset();
        refreshLayout.D(new c.i.a.b.b.c.e_2() {
            @Override
            public void a(@NonNull c.i.a.b.b.a.f_2 refreshLayout) {
                requestNextPage();
            }
        });
    }

    public void finishAll() {
        refreshLayout.o();
        refreshLayout.j();
    }
}

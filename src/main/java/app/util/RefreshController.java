/*
 * Keeps page numbers for one or more SmartRefreshLayouts that page in both directions: pulling
 * down loads the page before savedPage, and pulling up loads the page after currentPage. A Builder
 * collects the layouts, flags and counters, taking its defaults from a static Config2 that must be
 * set first with setDefaults; build binds gesture listeners to the layouts. A gesture or
 * tryLoadMore goes through setState, which locks the layouts and asks the Listener for a page. The
 * caller then reports the total item count to onLoadResult, which moves the counter for that
 * direction, unlocks the layouts and signals when an end is reached.
 */
package app.util;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页控制器
 */
public class RefreshController {
    /**
     * 是否正在上拉下拉
     */
    public int state;

    public int getCurrentPage() {
        return Builder.getCurrentPage(builder);
    }

    public int getTotalPages() {
        return Builder.getPageCount(builder);
    }

    /**
     * Holds the paging settings and counters that the controller reads and changes through the
     * static accessors; each setter returns the same Builder for chaining.
     */
    public static class Builder {

        public List<SmartRefreshLayout> layouts;
        public boolean enableRefresh;
        public boolean enableLoadMore;
        public int limits;
        /**
         * pageCount is the number of pages known so far; it stays 1 until setPageAndLimit or
         * onLoadResult recomputes it.
         */
        public int pageCount = 1;
        /**
         * savedPage is the lowest page loaded and currentPage the highest; both start at the start
         * page, then pull-down moves savedPage down and load-more moves currentPage up.
         */
        public int savedPage = 1;
        public int firstPage;
        public int currentPage = 1;
        public Listener listener;

        public Builder() {
            // The static defaults are read without a null check, so setDefaults must have been
            // called before any Builder is created.
            enableRefresh = RefreshController.getDefaults().setEnableRefresh();
            enableLoadMore = RefreshController.getDefaults().setEnableLoadMore();
            firstPage = RefreshController.getDefaults().setFirstPage();
            limits = RefreshController.getDefaults().setLimits();
        }

        public static List getLayouts(Builder builder) {
            return builder.layouts;
        }

        public Builder setStartPageAndLimit(int startPage, int lim) {
            Builder.this.setPageLimit(lim);
            // startPage is an item offset here, turned into a 1-based page: offset 40 with limit
            // 20 gives 40 / 20 + 1 = 3, which becomes both currentPage and savedPage. A limit of 0
            // throws ArithmeticException.
            Builder.this.setStartPage(startPage / lim + 1);
            return Builder.this;
        }

        public Builder setPageAndLimit(int page, int pageLimit) {
            setPageLimit(pageLimit);
            // page is a total item count rounded up to whole pages: 45 items at 20 per page give 2
            // + 1 = 3. A limit of 0 throws ArithmeticException.
            setPageCount(page / pageLimit + (page % pageLimit > 0 ? 1 : 0));
            return Builder.this;
        }

        public Builder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return Builder.this;
        }

        public Builder setStartPage(int startPage) {
            currentPage = startPage;
            savedPage = startPage;
            return Builder.this;
        }

        public Builder setPageLimit(int limits) {
            this.limits = limits;
            return Builder.this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return Builder.this;
        }

        public Builder addLayout(@NonNull SmartRefreshLayout layout) {
            // The list is created on first use. build needs at least one addLayout call, since the
            // controller iterates the list without a null check.
            if (Builder.this.layouts == null) {
                Builder.this.layouts = new ArrayList<SmartRefreshLayout>();
            }
            Builder.this.layouts.add(layout);
            return Builder.this;
        }

        public Builder setEnableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return Builder.this;
        }

        public static boolean isRefreshEnabled(Builder builder) {
            return builder.enableRefresh;
        }

        public static boolean isLoadMoreEnabled(Builder builder) {
            return builder.enableLoadMore;
        }

        public static Listener getListener(Builder builder) {
            return builder.listener;
        }

        public static int getSavedPage(Builder builder) {
            return builder.savedPage;
        }

        public static int rollbackPage(Builder builder) {
            // Post-decrement: returns the old savedPage and leaves it one lower.
            return builder.savedPage--;
        }

        public static int getCurrentPage(Builder builder) {
            return builder.currentPage;
        }

        public static int takeNextPage(Builder builder) {
            // Post-increment: returns the old currentPage and leaves it one higher.
            return builder.currentPage++;
        }

        public static int getPageLimit(Builder builder) {
            return builder.limits;
        }

        public static int getFirstPage(Builder builder) {
            return builder.firstPage;
        }

        public static int getPageCount(Builder builder) {
            return builder.pageCount;
        }

        public RefreshController build() {
            final RefreshController controller = new RefreshController(Builder.this);
            return controller;
        }
    }

    public RefreshController(Builder mBuilder) {
        builder = mBuilder;
        bindLayouts(mBuilder);
    }

    public Builder builder;

    public final void bindLayouts(final Builder builder) {
        // Auto load-more is off, so loading more needs an explicit pull. Listeners are attached
        // only for the directions enabled in the builder, and a gesture made while no Listener is
        // set changes no state.
        for (SmartRefreshLayout layout : (List<SmartRefreshLayout>) Builder.getLayouts(builder)) {
            layout.setEnableAutoLoadMore(false);
            layout.setEnableRefresh(Builder.isRefreshEnabled(builder));
            layout.setEnableLoadMore(Builder.isLoadMoreEnabled(builder));
            if (Builder.isRefreshEnabled(builder)) {
                layout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refresh) {
                        if (Builder.getListener(builder) != null) setState(PAGE_DOWN);
                    }
                });
            }
            if (Builder.isLoadMoreEnabled(builder)) {
                layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout loadmore) {
                        if (Builder.getListener(builder) != null) setState(PAGE_UP);
                    }
                });
            }
        }
    }

    /**
     * state holds PAGE_UP during a load-more, PAGE_DOWN during a pull-down, and 0 after resetPage.
     */
    private static final int PAGE_UP = 2;
    private static final int PAGE_DOWN = 1;

    public boolean isLoading() {
        // True only while the last requested direction is pull-down. state is not cleared by
        // onLoadResult, so this stays true until another direction is requested or resetPage runs.
        return state == PAGE_DOWN;
    }

    public boolean tryLoadMore() {
        // Allowed while currentPage + 1 <= pageCount and a Listener is set; with currentPage 3 and
        // pageCount 3 it returns false and requests nothing.
        if ((getCurrentPage() + 1 <= getTotalPages()) && Builder.getListener(builder) != null) {
            setState(PAGE_UP);
            return true;
        }
        return false;
    }

    public final void setState(int mState) {
        this.state = mState;
        // Both gestures are switched off on every layout until onLoadResult turns them back on, so
        // a second request cannot start mid-load.
        for (SmartRefreshLayout layout : (List<SmartRefreshLayout>) Builder.getLayouts(builder)) {
            layout.setEnableRefresh(false);
            layout.setEnableLoadMore(false);
        }
        switch (mState) {
            case PAGE_UP:
                // Values other than the two constants skip the switch. Both cases call the
                // Listener without a check, so callers make sure one is set.
                Builder.getListener(builder).onPageChanged(Builder.getCurrentPage(builder) + 1);
                break;
            case PAGE_DOWN:
                // Asks for the page before savedPage but never below 1: savedPage 3 requests 2,
                // and savedPage 1 requests 1 again.
                Builder.getListener(builder).onPageChanged(Builder.getSavedPage(builder) > 1 ? Builder.getSavedPage(builder) - 1 : Builder.getSavedPage(builder));
                break;
        }
    }

    public void finishLayouts() {
        for (SmartRefreshLayout layout : (List<SmartRefreshLayout>) Builder.getLayouts(builder)) {
            // Only the animation matching the last direction is finished; with state 0 nothing is
            // finished.
            switch (state) {
                case PAGE_DOWN: {
                    layout.finishRefresh();
                    break;
                }
                case PAGE_UP: {
                    layout.finishLoadMore();
                    break;
                }
                default:
                    continue;
            }
        }
    }

    public void onLoadResult(int pageCount) {
        // The argument is a total item count, converted into pages with the current limit before
        // the counters move.
        updatePage(pageCount);
        // Counters move only when the result arrives. Example: start page 3, limit 20, pull-down
        // requests page 2; onLoadResult(100) sets pageCount 5 and savedPage 2, refresh stays on
        // since 2 differs from firstPage 1, and load-more stays on since 3 < 5.
        switch (state) {
            case PAGE_UP: {
                Builder.takeNextPage(builder);
                break;
            }
            case PAGE_DOWN: {
                if (Builder.getSavedPage(builder) > 1) Builder.rollbackPage(builder);
                break;
            }
        }
        for (SmartRefreshLayout layout : (List<SmartRefreshLayout>) Builder.getLayouts(builder)) {
            // Both animations are finished whatever the direction, so a stray one cannot keep
            // spinning.
            layout.finishLoadMore();
            layout.finishRefresh();
            // When enabled in the builder, refresh stays available until savedPage reaches firstPage
            // and load-more stays available while currentPage is below pageCount.
            layout.setEnableRefresh(Builder.isRefreshEnabled(builder) && Builder.getSavedPage(builder) != Builder.getFirstPage(builder));
            layout.setEnableLoadMore(Builder.isLoadMoreEnabled(builder) && Builder.getCurrentPage(builder) < Builder.getPageCount(builder));
        }
        if (Builder.getListener(builder) != null) {
            //第一页或者加载所有页
            if (Builder.getFirstPage(builder) == Builder.getPageCount(builder)) {
                // With firstPage 1 and a single page, for example, every result is reported here.
                Builder.getListener(builder).onPageLoaded(Builder.getSavedPage(builder), Builder.getCurrentPage(builder), Builder.getPageCount(builder));
            } else {
                //处于第一页并且开始下拉||处于最后一页并且上拉更多
                boolean b1 = Builder.isRefreshEnabled(builder) && Builder.getSavedPage(builder) == Builder.getFirstPage(builder);
                // b1 holds once a pull-down has reached firstPage, b2 once a load-more has reached
                // pageCount; a result between the ends triggers no onPageLoaded.
                boolean b2 = Builder.isLoadMoreEnabled(builder) && Builder.getCurrentPage(builder) == Builder.getPageCount(builder);
                if (b1 || b2) {
                    Builder.getListener(builder).onPageLoaded(Builder.getSavedPage(builder), Builder.getCurrentPage(builder), Builder.getPageCount(builder));
                }
            }
        }
    }

    /**
     * Supplies the defaults every Builder starts from: refresh off, load-more on, first page 1,
     * and a page size each subclass must provide. The footer and header methods build Classics
     * views with the Scale spinner style and may be overridden.
     */
    public abstract static class Config2 {
        public boolean setEnableRefresh() {
            return false;
        }

        public boolean setEnableLoadMore() {
            return true;
        }

        public int setFirstPage() {
            return 1;
        }

        public abstract int setLimits();

        public RefreshFooter setDefaultFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Scale);
            return footer;
        }

        public RefreshHeader setDefaultHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Scale);
            return header;
        }

        /**
         * Creating any Config2 installs process-wide header and footer creators on
         * SmartRefreshLayout. They call the overridable methods on this instance, so a subclass's
         * overrides apply to layouts created afterwards that take their header or footer from
         * these creators.
         */
        public Config2() {
            // 设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                @NonNull
                public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                    return setDefaultFooter(context, layout);
                }
            });
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                @NonNull
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    return setDefaultHeader(context, layout);
                }
            });
        }
    }

    /**
     * Shared by all Builders and read in the Builder constructor.
     */
    public static Config2 defaults;

    public static void setDefaults(Config2 configs) {
        defaults = configs;
    }

    public static Config2 getDefaults() {
        return defaults;
    }

    public void updatePage(int count) {
        // Keeps the current limit and recomputes pageCount from count items.
        builder.setPageAndLimit(count, builder.limits);
    }

    /**
     * 重置分页
     *
     * @param startPage 起始页码
     */
    public void resetPage(int startPage) {
        // Clearing state makes finishLayouts do nothing and makes the next onLoadResult move
        // neither counter, which suits a first load. pageCount keeps its old value.
        state = 0;
        builder.setStartPage(startPage);
    }

    /**
     * 监听当前页
     */
    public static abstract class Listener {
        /**
         * @param p 当前页码
         */
        public abstract void onPageChanged(int p);

        /**
         * 到达首页或末页时回调
         *
         * @param startPage 开始页码
         * @param p         当前页码
         * @param total     总共
         */
        public void onPageLoaded(int startPage, int p, int total) {

        }
    }

}

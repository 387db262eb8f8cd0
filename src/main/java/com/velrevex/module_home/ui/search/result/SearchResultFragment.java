/*
 * Shows course search results for a keyword in a three-column grid that pages through
 * pull-to-refresh. init builds the adapter and grid, then a RefreshController over the refresh
 * layout whose page-change callback calls loadPage. loadPage asks the platform API for one page of
 * pageSize courses for the current keyword and passes the reported total back to the controller.
 * setKeyword stores a new keyword and restarts from page 1 once init has created the controller;
 * if it is called earlier, the first load in init simply uses the stored keyword. Tapping a result
 * opens the course player with that course's id.
 */
package com.velrevex.module_home.ui.search.result;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.listener.ItemBinder;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.route.Router;
import app.util.RefreshController;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.module_home.R;
import com.velrevex.module_home.adapter.SearchResultAdapter;

public class SearchResultFragment extends BaseFragment {

    @BindView(3247)
    public TextView tvTotal;
    @BindView(3108)
    public RecyclerView rlResult;
    @BindView(3148)
    public SmartRefreshLayout smResult;

    /**
     * Starts empty, so a load that runs before any setKeyword call sends an empty keyword to the
     * search request.
     */
    public String keyword = "";
    /**
     * Sent as the request's page size and also given to the controller as its page limit, so this
     * one value sets both.
     */
    public int pageSize = 12;

    public RefreshController paging;

    public SearchResultAdapter adapter;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.home_fragment_search_result;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // paging is null until init has run, and this guard keeps an early keyword change from
        // dereferencing it.
        if (paging != null) {
            paging.resetPage(1);
            loadPage(1);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        adapter = new SearchResultAdapter(getContext());

        // Three columns, with spacing from the two dimension resources applied by the item
        // decoration added below.
        rlResult.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlResult.setAdapter(adapter);
        rlResult.addItemDecoration(new GridItemDecoration(
                getDimensionPixelOffset(R.dimen.qb_px_32),
                getDimensionPixelOffset(R.dimen.qb_px_47)
        ));

        adapter.setOnItemClickListener(new ItemBinder<CourseDetail>() {
            @Override
            public void bind(CourseDetail item, int position) {
                //跳转课程显示
                Router.getInstance().openCoursePlayer(item.getId());
            }
        });

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.addLayout(smResult);
        builder.setPageLimit(pageSize);
        // The controller calls onPageChanged to fetch a page and onPageLoaded to report a load;
        // each onPageLoaded call shows the no-more-data toast.
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int page) {
                loadPage(page);
            }

            @Override
            public void onPageLoaded(int size, int page, int totalPage) {
                showToast("暂无更多数据");
            }
        });

        paging = builder.build();

        // First fetch, made right after the controller exists so that onSuccess can report the
        // total to it.
        loadPage(1);
    }

    /**
     * Shows progress and then requests the page; results, the total and the end of the refresh all
     * arrive through the subscriber callbacks.
     */
    public final void loadPage(int page) {
        showProgress();
        ApiFactory.getPlatformApi()
                .searchCourses(page, pageSize, keyword)
                .subscribe(new ApiSubscriber<Entity<EList<CourseDetail>>>((BaseActivity) getActivity()) {
                    @Override
                    public void onSuccess(Entity<EList<CourseDetail>> listEntity) {
                        paging.onLoadResult(listEntity.getData().getTotal());

                        // Only the first page rewrites the result-count header, so loading later
                        // pages leaves it showing the first total.
                        if (page == 1) {
                            tvTotal.setText("为你找到" + listEntity.getData().getTotal() + "条结果");
                        }
                        // The second argument is true only for page 1, so the first page is handed
                        // over differently from the pages after it.
                        adapter.setItems(listEntity.getData().getList(), page == 1);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a successful emission and ends both the progress indicator
                        // and the refresh or load-more animation.
                        super.onComplete();
                        SearchResultFragment.this.hideProgress();
                        paging.finishLayouts();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SearchResultFragment.this.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public boolean isUseLazyLoad() {
        // Opts out of the base fragment's lazy loading.
        return false;
    }

}

/*
 * Shows a course's lessons as a list that grows one page at a time and tracks which lesson is
 * selected for playback. setupRefresh builds a RefreshController over the refresh layouts. Each
 * page change calls loadPage, and each loaded page comes back through resolveSelectedIndex, which
 * passes the total to the controller and inserts the items into the adapter. resourceAdapter,
 * layoutManager and the list views are only set up in setupAdapter, so it must run before the
 * methods that use them without null checks. playNext moves to the next adapter item and, at the
 * end of the list, asks the controller for one more page.
 */
package com.velrevex.module_player.ui.coursecatalog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.listener.ItemBinder;
import app.resource.ResourceWrapper;
import app.util.RefreshController;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_player.LoadMoreHeader;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.adapter.ResourceAdapter;

import java.util.List;

public class TongbuCourseCatalogFragment extends BaseCourseCatalogFragment<CourseCatalogPresenter> {

    @BindView(R2.id.rv_res)
    public RecyclerView rvRes;
    @BindView(R2.id.smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    public LinearLayoutManager layoutManager;
    /**
     * Built in setupRefresh and null until then; resolveSelectedIndex, showMessage and
     * hasMorePages check for null before using it.
     */
    public RefreshController pager;
    public ResourceAdapter resourceAdapter;

    @Override
    public int getPageSize() {
        // Fifty items per page, used both as the limit given to the controller and as the divisor
        // in findResourceByPosition.
        return 50;
    }

    @Override
    public int resolveSelectedIndex(EList<Resource> eList) {
        if (pager != null) {
            pager.onLoadResult(eList.getTotal());
        }
        // Page 1 has no earlier page, so pull-down refresh is switched off once page 1 arrives.
        if (eList.getCurr() == 1 && smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(false);
        }
        int index = 0;
        if (resourceAdapter != null && pager != null) {
            int itemCount = resourceAdapter.getItemCount();
            // While the controller is loading, the page goes in at position 0, ahead of what is
            // shown. Otherwise it is appended: with 50 items already listed, the new ones start at
            // position 50.
            if (!pager.isLoading()) {
                index = itemCount;
            }
            resourceAdapter.addItems(index, eList.getList());
        }
        return index;
    }

    @Override
    public void setupAdapter() {
        resourceAdapter = new ResourceAdapter(getContext());
        resourceAdapter.setOnItemClickListener(new ItemBinder<Resource>() {
            @Override
            public void bind(Resource data, int position) {
                if (listener != null) {
                    listener.onResourceSelected(data);
                }
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        rvRes.setLayoutManager(layoutManager);
        rvRes.setAdapter(resourceAdapter);
        // The pull-down gesture shows a LoadMoreHeader instead of the layout's default header.
        smartRefreshLayout.setRefreshHeader(new LoadMoreHeader(getContext()));
    }

    @Override
    public void setupRefresh(SmartRefreshLayout smartRefreshLayout, int index) {
        // Paging starts at the given page index, with getPageSize() items per page.
        RefreshController.Builder builder = new RefreshController.Builder();
        builder.setEnableRefresh(true);
        // Both the fragment's own layout and the one passed in are registered with the same
        // controller.
        builder.addLayout(this.smartRefreshLayout);
        builder.addLayout(smartRefreshLayout);
        builder.setStartPageAndLimit(index, getPageSize());
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int page) {
                loadPage(page);
            }

            @Override
            public void onPageLoaded(int total, int curr, int page) {
                // A toast is shown only when curr and page are equal.
                if (curr == page) {
                    TongbuCourseCatalogFragment.this.showToast("已获取全部课时");
                }
            }
        });
        pager = builder.build();
        super.setupRefresh(smartRefreshLayout, index);
    }

    @Override
    public int getLoadType() {
        // Returns the controller's current page number as the load type, so pager must already be
        // built.
        return pager.getCurrentPage();
    }

    @Override
    public void dispatchResource(Resource resource) {
        super.dispatchResource(resource);
        // After the base dispatch, the list scrolls so that the resource's original position sits
        // at the very top (offset 0).
        layoutManager.scrollToPositionWithOffset(resource.getOriginPosition(), 0);
    }

    @Override
    public void scrollToResource(Resource source) {
        // Here scrolling only marks the resource as selected in the adapter; the list itself does
        // not move.
        selectResource(source);
    }

    @Override
    public void selectResource(Resource resource) {
        resourceAdapter.setSelectedResource(resource);
    }

    @Override
    public void showItems(List<String> titles, List<ResourceWrapper> wrappers) {
    }

    @Override
    public void playNext() {
        // Index of the item after the selected one. If nothing is selected, or the selected item
        // is not in the list, indexOf returns -1 and this starts from item 0.
        int curr = resourceAdapter.getItems().indexOf(resourceAdapter.getSelectedResource()) + 1;
        Resource next = resourceAdapter.getItem(curr);
        if (next == null) {
            // Past the last loaded item, another page is requested when the controller reports
            // one. setFirstLoad(true) is set before that request.
            if (hasMorePages()) {
                setFirstLoad(true);
                pager.tryLoadMore();
            } else {
                showNoMoreVideo();
            }
        } else {
            dispatchResource(next);
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        if (pager != null) {
            // Also finishes the registered layouts through the controller, so any pending pull or
            // load state ends when a message is shown.
            pager.finishLayouts();
        }
    }

    @Override
    public Resource findResourceByPosition(int position, List<Resource> list) {
        // Maps an overall position to an index within one page. With 50 per page, position 73
        // gives 73 % 50 = 23. Position 0 or below uses the first item.
        return position > 0 ? list.get(position % getPageSize()) : list.get(0);
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public final boolean hasMorePages() {
        // True while a page after the current one exists. Current 2 of 3 gives 3 <= 3, which is
        // true; current 3 of 3 gives 4 <= 3, which is false.
        return pager != null && pager.getCurrentPage() + 1 <= pager.getTotalPages();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.player_fragment_catalog_tongbu;
    }

    @Override
    public Resource getCurrentResource() {
        return resourceAdapter.getSelectedResource();
    }
}

/*
 * Pager adapter where each item is a ResourceWrapper shown as a nested list: binding a page fills
 * an inner RecyclerView with a ResourceAdapter for that page's resources. Selection is a (page,
 * resource index) pair kept in selectedPage and selectedResourceIndex; selectResource updates both
 * and rebinds every page so only the matching page highlights its resource. Clicks on any inner
 * item go to the registered OnPagerListener, which receives the Resource but no page or index.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemBinder;
import app.recycler.RecyclerUtils;
import app.resource.ResourceWrapper;
import app.util.Logger;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.module_player.R;

import java.util.List;

public class PagerAdapter extends QuickAdapter<ResourceWrapper> {

    /**
     * -1 in both fields means nothing is selected, since selectedPage then matches no position.
     */
    public int selectedPage = -1;
    public int selectedResourceIndex = -1;
    public OnPagerListener pagerListener;

    /**
     * One listener instance is shared by all inner adapters; with no pagerListener set, clicks are
     * dropped, and it never changes the selection fields itself.
     */
    public ItemBinder<Resource> resourceClickListener = new ItemBinder<Resource>() {
        @Override
        public void bind(Resource item, int itemPosition) {
            if (pagerListener != null) {
                pagerListener.onResourceSelected(item);
            }
        }
    };

    public PagerAdapter(Context context) {
        super(context, R.layout.player_item_pager);
    }

    @Override
    public void bindItem(QuickViewHolder holder, ResourceWrapper item, int position) {
        Logger.logLong("啊实打实大苏打", position+"");
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv).getView();
        ResourceAdapter adapter;
        // Reuses an inner adapter already attached to a recycled view; only the first bind of a
        // view creates one and sets its layout manager, disabled change animations and click
        // listener, so these are not repeated on later binds.
        if (recyclerView.getAdapter() instanceof ResourceAdapter) {
            adapter = (ResourceAdapter) recyclerView.getAdapter();
        } else {
            adapter = new ResourceAdapter(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            RecyclerUtils.setChangeAnimationsEnabled(recyclerView, false);

            adapter.setOnItemClickListener(resourceClickListener);
        }
        // Items are replaced on every bind, so a recycled view never keeps the previous page's
        // resources.
        adapter.resetItems(item.getResources());
        // Only the selected page passes a resource to highlight and all others pass null, which
        // clears stale highlights. E.g. after selectResource(2, 3), page 2 highlights its item at
        // index 3 and pages 0 and 1 highlight nothing.
        adapter.setSelectedResource(selectedPage == position ? adapter.getItem(selectedResourceIndex) : null);
    }

    public int getSelectedResourceIndex() {
        return selectedResourceIndex;
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    /**
     * Returns null when the page has no wrapper, the wrapper has no resource list, or
     * resourceIndex is not below the list size; e.g. index 5 on a page of 5 resources gives null.
     */
    public Resource getResource(int pageIndex, int resourceIndex) {
        ResourceWrapper resourceWrapper = getItem(pageIndex);
        if (resourceWrapper != null) {
            List<Resource> resources = resourceWrapper.getResources();
            if (resources != null && resourceIndex < resources.size()) {
                return resources.get(resourceIndex);
            }
        }
        return null;
    }

    /**
     * Both fields are set before notifyDataSetChanged so every page rebinds against the new pair.
     */
    public void selectResource(int page, int index) {
        String message = "selectResource:" + page + " " + index;
        this.selectedPage = page;
        this.selectedResourceIndex = index;
        notifyDataSetChanged();
    }

    public void setOnPagerListener(OnPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    public interface OnPagerListener {

        void onResourceSelected(Resource resource);
    }
}

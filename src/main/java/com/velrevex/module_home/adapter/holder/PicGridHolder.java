/*
 * Renders a titled grid of picture tiles from a section's items. The "more" link is hidden.
 * Exactly nine items give a 3-column grid with tighter horizontal spacing; any other count gives a
 * 2-column grid. Tapping a tile opens a course by id, or else a course list by type id.
 */
package com.velrevex.module_home.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.ViewHelper;
import app.route.Router;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.module_home.R;

import home.section.HomeSection;

import java.util.List;

public class PicGridHolder extends BaseHomeHolder {

    public PicGridHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HomeSection section, int position) {
        ViewHelper helper = getView(R.id.tv_title);
        helper.setText2(section.getTitle());
        // This row never offers "more", so the link is hidden on every bind.
        getView(R.id.tv_more).setVisible(false);

        ViewHelper picHelper = getView(R.id.rv_datas);
        RecyclerView recyclerView = (RecyclerView) picHelper.getView();
        QuickAdapter adapter = null;
        List<HomeSection.SectionItem> items = section.getItems();
        // section.getItems() must not be null, because its size is read here. For example, 9 items
        // lay out as 3x3, while 4 items lay out as 2x2.
        boolean isNine = items.size() == 9;
        // The decoration is replaced on every bind, so a reused row gets the spacing for its
        // current item count.
        if (recyclerView.getAdapter() instanceof PicGridAdapter) {
            adapter = (PicGridAdapter) recyclerView.getAdapter();
        } else {
            adapter = new PicGridAdapter(getContext(), items);
        }
        // Horizontal spacing is qb_px_24 for nine items and qb_px_27 otherwise. Vertical spacing
        // is always qb_px_24.
        int horizontal = (int) getContext().getResources().getDimension(isNine ? R.dimen.qb_px_24 : R.dimen.qb_px_27);
        int vertical = (int) getContext().getResources().getDimension(R.dimen.qb_px_24);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridItemDecoration(horizontal, vertical));
        int spanCount = isNine ? 3 : 2;
        // A new layout manager is set on every bind, so the span count follows the current item
        // count even when the adapter is reused.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setAdapter(adapter);

        adapter.resetItems(section.getItems());
    }

    /**
     * Each tile shows only the item's icon resource.
     */
    public class PicGridAdapter extends QuickAdapter<HomeSection.SectionItem> {

        public PicGridAdapter(Context context, List<HomeSection.SectionItem> items) {
            super(context, R.layout.home_item_type_pic_grid_child, items);
        }

        @Override
        public void bindItem(QuickViewHolder holder, HomeSection.SectionItem item, int position) {
            ViewHelper coverView = holder.getView(R.id.iv_cover);
            coverView.setImageResource(item.getIconRes());
        }

        @Override
        public void onItemClick(View view, HomeSection.SectionItem item, int position) {
            // A positive course id wins. If it is not positive, a positive type id opens a list,
            // and if neither is positive the tap is ignored.
            if (item.getId() > 0) {
                Router.getInstance().openCoursePlayer(item.getId());
            } else if (item.getTypeId() > 0) {
                Router.getInstance().openCourseList(item.getName(), item.getTypeId());
            }
        }
    }
}

/*
 * ViewPager adapter for the composition detail screen, with one page per entry in compositions.
 * Page 0 renders that entry's HTML text, and pages 1 to 3 show its children in a RecyclerView. The
 * activity creates it with the tab titles and later hands in the loaded list through
 * setCompositions, which refreshes the pager. instantiateItem inflates the layout chosen by
 * getLayoutId, wraps its views in a PageHolder and fills them with bindPage. Page index is tied to
 * entry index, so compositions.get(i) feeds page i.
 */
package com.misano.module_composition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.misano.module_composition.R;

import java.util.List;

public class CompDetailPagerAdapter extends PagerAdapter {

    public Context context;
    public String[] titles;
    public List<Composition> compositions;

    public CompDetailPagerAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Page 0 uses the text layout; every other index, including any beyond 3, uses the list
     * layout.
     */
    public final int getLayoutId(int position) {

        if (position == 0) {
            return R.layout.comp_item_detail_text;
        }

        return R.layout.comp_item_detail_list;
    }

    /**
     * Each case expects the views of the layout getLayoutId picked for the same position:
     * contentView for 0 and recyclerView for the rest. Pages past index 3 match no case and stay
     * empty.
     */
    public final void bindPage(PageHolder holder, Composition data, int position) {
        switch (position) {
            case 0:
                holder.contentView.setHtml(data.getComposition());
                break;
            case 1: {
                CompDetailChild1Adapter childAdapter;
                // A child adapter of the right type that is already attached is reused; otherwise
                // a new one is created and set up with a vertical LinearLayoutManager.
                if (holder.recyclerView.getAdapter() instanceof CompDetailChild1Adapter) {
                    childAdapter = ((CompDetailChild1Adapter) holder.recyclerView.getAdapter());
                } else {
                    childAdapter = new CompDetailChild1Adapter(context);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    holder.recyclerView.setAdapter(childAdapter);
                }

                // The tab title at this index becomes the child adapter's source, which its items
                // pass on when tapped; for example, page 1 uses titles[1].
                childAdapter.setSource(titles[position]);
                childAdapter.resetItems(data.getChildren());
                break;
            }
            case 2:
            case 3:{
                CompDetailChild2Adapter childAdapter;
                if (holder.recyclerView.getAdapter() instanceof CompDetailChild2Adapter) {
                    childAdapter = ((CompDetailChild2Adapter) holder.recyclerView.getAdapter());
                } else {
                    childAdapter = new CompDetailChild2Adapter(context);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    holder.recyclerView.setAdapter(childAdapter);
                }

                childAdapter.setSource(titles[position]);
                childAdapter.resetItems(data.getChildren());
                break;
            }
        }
    }

    public void setCompositions(List<Composition> compositions) {
        this.compositions = compositions;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // compositions stays null until setCompositions is called, so the pager shows no pages
        // before data arrives.
        return compositions == null ? 0 : compositions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(context, getLayoutId(position), null);
        PageHolder holder;
        if (itemView.getTag() instanceof PageHolder) {
            holder = (PageHolder) itemView.getTag();
        } else {
            holder = new PageHolder(itemView);
            itemView.setTag(holder);
        }

        Composition composition = compositions.get(position);
        bindPage(holder, composition, position);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    public static class PageHolder {

        public HtmlTextView contentView;
        public RecyclerView recyclerView;

        /**
         * Either field is null when the inflated layout lacks that id. bindPage reads the text
         * layout through contentView and the list layout through recyclerView.
         */
        public PageHolder(View itemView) {
            contentView = itemView.findViewById(R.id.htv_content);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }
}

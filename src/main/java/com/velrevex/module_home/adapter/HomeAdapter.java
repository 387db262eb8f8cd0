/*
 * Builds the home feed from HomeSection items, whose getType value picks both the view type and
 * the holder. onCreateViewHolder inflates one layout per type, keeps the header holder and reports
 * it to the listener. bindItem tells the listener about sections that have no content yet, then
 * leaves the binding to the holder itself.
 */
package com.velrevex.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_home.R;
import com.velrevex.module_home.adapter.holder.BaseHomeHolder;
import com.velrevex.module_home.adapter.holder.CourseListHolder;
import com.velrevex.module_home.adapter.holder.FooterHolder;
import com.velrevex.module_home.adapter.holder.HeaderHolder2;
import com.velrevex.module_home.adapter.holder.PicGridHolder;
import com.velrevex.module_home.adapter.holder.SubjectListHolder;
import com.velrevex.module_home.adapter.holder.TouchTalkHolder;

import home.section.HomeSection;

public class HomeAdapter extends QuickAdapter<HomeSection> {

    /**
     * Callbacks for the host: onHeaderCreated fires when a type-0 holder is made, and onItemBound
     * fires only for sections that lack content.
     */
    public interface HomeEventListener {
        void onHeaderCreated(HeaderHolder2 headerHolder);
        void onItemBound(HomeSection item, int position);
    }

    public HomeEventListener listener;
    /**
     * Refers to the most recently created header holder; a newly created header replaces it.
     */
    public HeaderHolder2 headerHolder;

    public HomeAdapter(Context context, HomeEventListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindItem(QuickViewHolder holder, HomeSection item, int position) {
        if (listener != null) {
            // Sections that already have content are bound without telling the listener, and the
            // holder binds in both cases.
            if (!item.hasContent()) {
                listener.onItemBound(item, position);
            }
        }
        ((BaseHomeHolder) holder).bind(item, position);
    }

    public final View inflateItem(@NonNull ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                headerHolder = new HeaderHolder2(inflateItem(parent, R.layout.home_item_type_header));
                if (listener != null) {
                    listener.onHeaderCreated(headerHolder);
                }
                return headerHolder;
            }
            case 1:
                return new TouchTalkHolder(inflateItem(parent, R.layout.home_item_type_touch_talk));
            case 2:
                return new CourseListHolder(inflateItem(parent, R.layout.home_item_type_course_list));
            case 3:
            // Types 3 and 4 share the picture grid holder and its layout.
            case 4:
                return new PicGridHolder(inflateItem(parent, R.layout.home_item_type_pic_grid));
            case 5:
                return new SubjectListHolder(inflateItem(parent, R.layout.home_item_type_subject_list));
            case 6:
                return new FooterHolder(inflateItem(parent, R.layout.home_item_type_footer));
            default:
                // Any other type value falls back to the base adapter's holder creation.
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}

/*
 * A RecyclerView adapter for items of one type that adds optional rows around the data: one
 * empty-state row when there is no data, or one trailing footer or load-more row after it.
 * getItemCount and getItemViewType pick these rows in a fixed order, and onCreateViewHolder maps
 * each type to a layout id. onBindViewHolder sends data rows to bindItem, and binding a load-more
 * row asks loadMoreListener for the next page. Each bound row keeps its position in a tag that the
 * shared click handler reads back; the add and remove methods rebind later rows so those tags stay
 * current.
 */
package com.velrevex.lib_common.adapter.quickadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemBinder;
import app.listener.ItemLongClickListener;
import app.listener.ItemSizeProvider;
import app.listener.StateListener;
import app.touch.SwipeCallback;

import com.velrevex.lib_common.R;
import com.velrevex.lib_common.adapter.quickadapter.slideswaphelper.WItemTouchHelperPlus;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickViewHolder> implements View.OnClickListener {
    /**
     * Tag key under which every bound row stores its adapter position, read back in onClick.
     */
    public static final int positionTagKey = R.id.libcom_tag_quickadapter_position;
    public final Context context;
    public RecyclerView.LayoutManager layoutManager;
    public int emptyLayoutId;
    public List<T> items;
    public int layoutId;
    /**
     * When set, view types come from this provider and are used directly as layout ids when
     * inflating.
     */
    public ItemSizeProvider viewTypeProvider;
    public boolean footerEnabled;
    public int footerLayoutId;
    public int loadMoreLayoutId;
    public int loadFailedLayoutId;
    public ItemBinder<T> onItemClickListener;
    public ItemLongClickListener<T> onItemLongClickListener;
    public StateListener loadMoreListener;
    /**
     * Chooses the last row's type while load-more is on: true gives the loading layout, false the
     * failed one.
     */
    public boolean loading;
    /**
     * Sent to loadMoreListener as page + 1; this class only reads it.
     */
    public int page = 0;

    public QuickAdapter(Context context) {
        new Handler();
        this.context = context;
    }

    public QuickAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public QuickAdapter(Context context, int layoutId, List<T> items) {
        new Handler();
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * layoutId is left unset here; onCreateViewHolder fills it from each view type.
     */
    public QuickAdapter(Context context, ItemSizeProvider<T> provider) {
        new Handler();
        viewTypeProvider = provider;
        this.context = context;
    }

    public abstract void bindItem(QuickViewHolder holder, T item, int position);

    /**
     * Empty by default; subclasses override this and bindFooterView to fill the empty-state and
     * footer rows.
     */
    public void bindEmptyView(QuickViewHolder holder, int position) {
    }

    public void bindFooterView(QuickViewHolder holder, int position) {
    }

    /**
     * Passed to the view type provider as its last argument; false unless overridden.
     */
    public boolean isMultiType() {
        return false;
    }

    public void onItemClick(View view, T item, int position) {
    }

    /**
     * The insert is reported at position and rows from position - 1 to the end are rebound: with 3
     * items, adding at 3 reports an insert at 3 and a change of 2 rows from 2.
     */
    public void addItem(int position, T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int previousPosition = getDataSize();
        items.add(position, item);
        notifyItemInserted(position);
        // Clamped at 0 so an insert at the front rebinds from row 0: with 3 items, adding at 0
        // changes 4 rows from 0.
        int firstChanged = Math.max(position - 1, 0);
        notifyItemRangeChanged(firstChanged, previousPosition + 1 - firstChanged);
    }

    /**
     * A null list is ignored; otherwise the items are inserted at position as one block.
     */
    public void addItems(int position, List<T> newItems) {
        if (newItems != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(position, newItems);
            notifyItemRangeInserted(position, newItems.size());
            // Rebinds from the row before the insert to the end only when that row is 1 or later;
            // an insert at 0 or 1 refreshes the whole list. With 4 items, adding 2 at 4 inserts
            // rows 4 and 5 and changes 3 rows from 3.
            if (position - 1 > 0) {
                notifyItemRangeChanged(position - 1, items == null ? 0 : items.size() - position + 1);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void appendItem(T item) {
        addItem(getDataSize(), item);
    }

    public void appendItems(List<T> newItems) {
        // Appends after the current data, at 0 when there is none.
        addItems(items == null ? 0 : items.size(), newItems);
    }

    public void enableItemDrag(RecyclerView rvList) {
        new WItemTouchHelperPlus(new SwipeCallback("itemView"))
                .attachToRecyclerView(rvList);
    }

    /**
     * Returns null for a negative position or one past the data, such as the trailing footer or
     * load-more row.
     */
    public T getItem(int position) {
        return position < 0 || items == null || getDataSize() <= position ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // Order matters: no data with an empty layout gives one row; an enabled footer or a
        // load-more layout adds one row after the data, so 5 items give 6.
        if (emptyLayoutId != 0 && items == null || emptyLayoutId != 0 && items.size() == 0) {
            return 1;
        }
        // A footer takes priority: with both a footer and a load-more layout set, still only one
        // row is added.
        if (footerEnabled && footerLayoutId != 0) {
            return getDataSize() + 1;
        }
        // The load-more row appears only when there is at least one item.
        if (loadMoreLayoutId != 0 && items != null && items.size() > 0) {
            return items.size() + 1;
        }
        return items == null ? 0 : items.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    // Row of the given position when laid out in a grid
    public int getRowIndex(int position) {
        // layoutManager is captured only in onCreateViewHolder, so before then every position
        // counts as its own row.
        if (layoutManager instanceof GridLayoutManager) {
            // Integer division by the span count: with 3 spans, position 7 is in row 2.
            return position / ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return position;
    }

    public int getRowCount() {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layoutManager;
            int spanCount = glm.getSpanCount();
            // Rounds the row count up: 7 rows with 3 spans give 2 + 1 = 3. The count includes any
            // empty, footer or load-more row.
            return getItemCount() / spanCount + (getItemCount() % spanCount > 0 ? 1 : 0);
        }
        return getItemCount();
    }

    public int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    public String getString(int resId){
        return context.getString(resId);
    }

    public int getDimensionPixelSize(int dimenId) {
        // The float dimension is truncated by the cast, not rounded: 10.7 px gives 10.
        return (int) context.getResources().getDimension(dimenId);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested before the empty state, and the trailing-row tests match only the
        // last position from getItemCount.
        if (footerEnabled && footerLayoutId != 0 && position == getItemCount() - 1) {
            return QuickViewHolder.FOOTER_TYPE;
        }
        if (emptyLayoutId != 0 && items == null || emptyLayoutId != 0 && items.size() == 0) {
            return QuickViewHolder.EMPTY_VIEW_TYPE;
        }
        if (loadMoreLayoutId != 0 && items != null && items.size() > 0 && position == getItemCount() - 1) {
            // The trailing row's type follows loading, so it must be set before that row is bound.
            return loading ? QuickViewHolder.LOADMORE_VIEW_TYPE : QuickViewHolder.LOAD_FAILED_VIEW_TYPE;
        } else if (viewTypeProvider != null) {
            // The provider gets a null item when the list is empty, and its result is returned as
            // the view type.
            return viewTypeProvider.getItemSize(items == null || items.size() == 0 ? null : getItem(position), position, isMultiType());
        }
        // Without a provider every data row has the base type 0.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        // Views not bound by this adapter carry no position tag and are ignored.
        Object tag = v.getTag(positionTagKey);
        if (tag != null) {
            int position = (int) tag;
            T item = getItem(position);
            // A set listener replaces the onItemClick hook; only one of them runs per click.
            if (onItemClickListener != null) {
                onItemClickListener.bind(item, position);
            } else {
                onItemClick(v, item, position);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Set for every row type, while only data rows below get the click listener.
        holder.itemView.setTag(positionTagKey, position);
        switch (getItemViewType(position)) {
            case QuickViewHolder.LOADMORE_VIEW_TYPE:
                if (loadMoreListener != null) {
                    // Binding the loading row is what asks for the next page, so binding it as it
                    // scrolls into view starts a load.
                    updateLoadMore(true);
                }
                break;
            case QuickViewHolder.LOAD_FAILED_VIEW_TYPE:
                if (loadMoreListener != null) {
                    updateLoadMore(false);
                }
                break;
            case QuickViewHolder.EMPTY_VIEW_TYPE:
                bindEmptyView(holder, position);
                break;
            case QuickViewHolder.FOOTER_TYPE:
                bindFooterView(holder, position);
                break;
            default:
                // The item is null for a position past the data.
                final T item = items != null && items.size() > 0 && position < items.size() ? items.get(position) : null;
                holder.itemView.setOnClickListener(this);
                if (onItemLongClickListener != null) {
                    // The listener captures this bind's item and position, so it is replaced on
                    // each bind.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return onItemLongClickListener.onItemLongClick(v, item, position);
                        }
                    });
                }
                bindItem(holder, item, position);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent instanceof RecyclerView) {
            // The layout manager is captured here for getRowIndex and getRowCount.
            layoutManager = ((RecyclerView) parent).getLayoutManager();
        }
        if (viewTypeProvider != null) {
            // With a provider the view type is the layout id, and the default branch below
            // inflates it.
            layoutId = viewType;
        }
        int viewLayoutId = 0;
        switch (viewType) {
            case QuickViewHolder.FOOTER_TYPE:
                viewLayoutId = footerEnabled && footerLayoutId != 0 ? footerLayoutId : 0;
                break;
            case QuickViewHolder.EMPTY_VIEW_TYPE:
                viewLayoutId = emptyLayoutId;
                break;
            case QuickViewHolder.LOADMORE_VIEW_TYPE:
                viewLayoutId = loadMoreLayoutId;
                break;
            case QuickViewHolder.LOAD_FAILED_VIEW_TYPE:
                viewLayoutId = loadFailedLayoutId;
                break;
            default:
                viewLayoutId = layoutId;
        }
        View view = viewLayoutId == 0 ? null : LayoutInflater.from(context).inflate(viewLayoutId, parent, false);
        return new QuickViewHolder(view);
    }

    public void setOnItemClickListener(ItemBinder<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLongClickListener(ItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setEmptyLayoutId(int layoutId) {
        emptyLayoutId = layoutId;
    }

    public void setViewTypeProvider(ItemSizeProvider provider) {
        viewTypeProvider = provider;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Replaces the item without notifying; the caller must notify for the row to rebind.
     */
    public void setItem(int position, T newItem) {
        if (items != null) {
            items.set(position, newItem);
        }
    }

    /**
     * true replaces the data with newItems; false appends them after the current data.
     */
    public void setItems(List<T> newItems, boolean isReset) {
        if (isReset) {
            resetItems(newItems);
        } else {
            appendItems(newItems);
        }
    }

    public void resetItems(List<T> newItems) {
        // The given list is held as is, so later adds and removes change the caller's list too.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (items != null && items.size() > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are rebound so their position tags and captured positions
            // shift down.
            notifyItemRangeChanged(position, items.size());
        }
    }

    public void updateItem(int position, T newItem) {
        if (items != null && items.size() > position) {
            items.set(position, newItem);
        }
        // Notifies even when the position is past the data and nothing was set.
        notifyItemChanged(position);
    }

    /**
     * loadMoreListener must be non-null; onBindViewHolder checks this before calling.
     */
    public final void updateLoadMore(boolean isLoadMore) {
        if (isLoadMore) {
            long ts = System.currentTimeMillis();
            loadMoreListener.onItemChanged(page + 1);
        } else {
            loadMoreListener.onClear();
        }
    }
}

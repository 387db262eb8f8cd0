/*
 * Renders a tree of BaseQuestionGroup items as nested RecyclerViews, with one adapter per level.
 * Each row is a vertical LinearLayout that holds the inflated row view and, when the subclass
 * supplies a child adapter, a nested RecyclerView below it. A click on a row first asks the
 * optional ExpandInterceptor, then flips the item's expand flag and rebinds that position. Binding
 * then shows or hides the nested list and fills it with the item's children. Subclasses supply the
 * row layout, the row binding and the adapter for the next level.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;

public abstract class BaseExpandableAdpter extends QuickAdapter<BaseQuestionGroup> {
    // The RecyclerView this adapter is attached to, taken from the first parent seen
    public RecyclerView recyclerView;
    public ExpandInterceptor clickInterceptor;
    /**
     * Width forced on every row view in bindItem, set to the screen width at construction.
     */
    public int itemWidth;

    public BaseExpandableAdpter(Context context) {
        super(context);
        this.itemWidth = ScreenUtils.getScreenWidth(getContext());
    }

    public abstract int getLayoutRes();

    public abstract void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item,
                                  int position);

    // Returns null when this level has no child level
    public abstract BaseExpandableAdpter createChildAdapter();

    @Override
    public void bindItem(QuickViewHolder helper2, BaseQuestionGroup item, int position) {
        // The cast holds because onCreateViewHolder in this class returns only
        // ExpandableQuickHolder instances.
        ExpandableQuickHolder holder = (ExpandableQuickHolder) helper2;

        // The tag lets onClick recover the holder, and so the current adapter position, from the
        // clicked view.
        holder.container.setTag(holder);
        holder.container.setOnClickListener(this);

        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        params.width = itemWidth;
        holder.container.setLayoutParams(params);

        bindItem(holder, item, position);

        if (holder.childContainer != null) {
            holder.childContainer.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);

            if (item.isExpand() && holder.childContainer instanceof RecyclerView) {
                RecyclerView recy = (RecyclerView) holder.childContainer;

                BaseExpandableAdpter adpter;
                // A recycled holder keeps its nested adapter, so only the first expanded bind
                // creates one and later binds just reload the children.
                if (recy.getAdapter() instanceof BaseExpandableAdpter) {
                    adpter = (BaseExpandableAdpter) recy.getAdapter();
                } else {
                    adpter = createChildAdapter();
                    recy.setLayoutManager(new LinearLayoutManager(getContext()));
                    recy.setAdapter(adpter);
                }
                if (adpter != null) {
                    adpter.resetItems(item.getChildren());
                }
            }
        }
    }

    public ExpandInterceptor getClickInterceptor() {
        return clickInterceptor;
    }

    public void setGroupExpanded(int position, boolean expand) {
        BaseQuestionGroup item = getItem(position);
        // Items marked last have no child level, so they never expand; a null item is ignored as
        // well.
        if (item == null || item.isLast()) {
            return;
        }

        item.setExpand(expand);
        // Rebinding the row is what shows or hides its nested list.
        notifyItemChanged(position);
    }

    public void setClickInterceptor(ExpandInterceptor clickInterceptor) {
        this.clickInterceptor = clickInterceptor;
    }

    public interface ExpandInterceptor {
        boolean canToggle(int position, BaseQuestionGroup item);
    }

    @Override
    public void onClick(View v) {
        ExpandableQuickHolder holder = (ExpandableQuickHolder) v.getTag();
        int position = holder.getAdapterPosition();
        BaseQuestionGroup item = getItem(position);

        // With no interceptor every click toggles; otherwise the interceptor can veto the toggle
        // for that position.
        if (clickInterceptor == null ||
                clickInterceptor.canToggle(position, item)) {
            setGroupExpanded(position, !item.isExpand());
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the first parent is recorded, and its item animator is cleared so a toggled row is
        // redrawn without the default change animation.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
            recyclerView.setItemAnimator(null);
        }

        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        View container = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(), layout, false);
        layout.addView(container);

        RecyclerView recyclerView = null;
        // Rows get a nested list only on levels that have a child adapter; on the last level
        // childContainer stays null and bindItem skips all child handling.
        if (createChildAdapter() != null) {
            recyclerView = new RecyclerView(parent.getContext());
            layout.addView(recyclerView);
        }

        return new ExpandableQuickHolder(layout, container, recyclerView);
    }

    public static class ExpandableQuickHolder extends QuickViewHolder {
        public View container;
        public View childContainer;

        public ExpandableQuickHolder(LinearLayout container, View container1, RecyclerView childContainer) {
            super(container);

            this.container = container1;
            this.childContainer = childContainer;
        }
    }
}

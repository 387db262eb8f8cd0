/*
 * Shows groups as rows, each holding a header container and a nested vertical list of its
 * children. A click on a header toggles the group's expand flag and rebinds that row. The bind
 * then shows or hides the child list and installs a fresh ExpandableChildAdapter, which calls back
 * into onBindChildView for each child. context, groups and childAdapters have to be set before the
 * first bind, since they are read there.
 */
package com.velrevex.lib_common.adapter.expandable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerUtils;
import app.expandable.ChildClickListener;
import app.expandable.ExpandableGroup;
import app.expandable.GroupViewHolder;

import com.velrevex.lib_common.R;

import java.util.List;

public abstract class BaseExpandableRecyclerViewAdapter<GroupT extends ExpandableGroup<ChildT>, ChildT>
        extends RecyclerView.Adapter<GroupViewHolder>
        implements
        View.OnClickListener {
    public Context context;
    public SparseArray<ExpandableChildAdapter<ChildT>> childAdapters;
    public List<GroupT> groups;
    public ChildClickListener groupClickListener;

    /**
     * Only this group's row is rebound; onBindViewHolder then hides its child list from the new
     * flag.
     */
    public void collapse(int groupPosition) {
        getGroup(groupPosition).setExpand(false);
        notifyItemChanged(groupPosition);
    }

    public void expand(int groupPosition) {
        getGroup(groupPosition).setExpand(true);
        notifyItemChanged(groupPosition);
    }

    /**
     * Counts every child of the group, whether expanded or not; ExpandableChildAdapter takes its
     * row count from here.
     */
    public int getChildCount(int groupPosition) {
        return getGroup(groupPosition) == null ? 0 : getGroup(groupPosition).getChildren().size();
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public abstract int getChildLayoutId();

    public abstract int getGroupLayoutId();

    public GroupT getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, @SuppressLint("RecyclerView") int groupPosition) {
        GroupT group = getGroup(groupPosition);
        boolean isExpand = group.isExpand();
        // The group layout is inflated, and its click listener set, only the first time this
        // holder is bound; the position tag follows every bind.
        if (holder.groupContainer.getChildCount() == 0) {
            View itemView = LayoutInflater.from(context).inflate(getGroupLayoutId(), holder.groupContainer, false);
            holder.groupContainer.addView(itemView);
            holder.groupContainer.setOnClickListener(this);
        }
        holder.groupContainer.setTag(groupPosition);
        onBindGroupView(groupPosition, isExpand, holder.groupContainer);

        if (isExpand) {
            holder.childContainer.setVisibility(View.VISIBLE);
        } else {
            holder.childContainer.setVisibility(View.GONE);
        }
        // A new child adapter is made on every bind and stored under the group position, replacing
        // the one kept for that position before.
        ExpandableChildAdapter<ChildT> adapter = new ExpandableChildAdapter<>(context, this, getChildLayoutId(), groupPosition);
        holder.childContainer.setLayoutManager(new LinearLayoutManager(context));
        holder.childContainer.setAdapter(adapter);
        childAdapters.put(groupPosition, adapter);
        if (isExpand) {
            adapter.setChildren(group.getChildren());
        } else {
            adapter.setChildren(null);
        }
        String message = getClass().getSimpleName() + ": position=" + groupPosition + " isExpand=" + isExpand;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerUtils.setChangeAnimationsEnabled((RecyclerView) parent, false);
        View itemView = LayoutInflater.from(context).inflate(R.layout.quickadapter_item_base_expandable, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onClick(View v) {
        // The tag is the group position of the holder's latest bind.
        int position = (int) v.getTag();
        // The listener is asked first through onChildLongClick with the group position; returning
        // true stops the toggle. With no listener, clicking a collapsed group 2 sets its flag and
        // rebinds row 2 expanded.
        if (groupClickListener == null || !groupClickListener.onChildLongClick(v, position)) {
            if (getGroup(position).isExpand()) {
                collapse(position);
            } else {
                expand(position);
            }
        }
        String message = getClass().getSimpleName() + ": position=" + position + " isExpand=" + getGroup(position).isExpand();
    }

    /**
     * Called by ExpandableChildAdapter for each child row, with the group position that adapter
     * was made for.
     */
    public abstract void onBindChildView(int groupPosition, int childPosition, View itemView);

    /**
     * itemView is the header container, which holds the inflated group layout as its child, not
     * that layout itself.
     */
    public abstract void onBindGroupView(int groupPosition, boolean isExpand, View itemView);
}

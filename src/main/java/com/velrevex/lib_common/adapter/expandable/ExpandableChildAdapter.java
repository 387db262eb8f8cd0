/*
 * Lists the children of one group inside a group row of BaseExpandableRecyclerViewAdapter. It
 * takes its row count and child binding from that parent adapter and sends child clicks to the
 * parent's listener with both the group and child position.
 */
package com.velrevex.lib_common.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExpandableChildAdapter<ChildT>
        extends RecyclerView.Adapter
        implements
        View.OnClickListener {
    public Context context;
    public int groupPosition;
    public int layoutId;
    public BaseExpandableRecyclerViewAdapter parent;

    public ExpandableChildAdapter(Context context, BaseExpandableRecyclerViewAdapter groupAdapter, int layoutId, int groupPosition) {
        this.context = context;
        this.layoutId = layoutId;
        this.parent = groupAdapter;
        this.groupPosition = groupPosition;
    }

    /**
     * The list is not stored; the call only forces a rebind, and the count still comes from the
     * parent.
     */
    public void setChildren(List<ChildT> children) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parent.getChildCount(groupPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position tag is what onClick reads back to name the clicked child.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        parent.onBindChildView(groupPosition, position, holder.itemView);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (parent.groupClickListener != null) {
            parent.groupClickListener.onChildClick(v, groupPosition, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }
}

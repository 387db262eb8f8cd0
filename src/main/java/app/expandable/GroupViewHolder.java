/*
 * Row holder for a grouped RecyclerView list. It looks up, by id in the item view, a FrameLayout
 * for the group header and a nested RecyclerView for the children.
 */
package app.expandable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout groupContainer;
    public RecyclerView childContainer;
    public GroupViewHolder(View itemView) {
        super(itemView);
        groupContainer = (FrameLayout) itemView.findViewById(R.id.quickadapter_group);
        childContainer = (RecyclerView) itemView.findViewById(R.id.quickadapter_child);
    }
}

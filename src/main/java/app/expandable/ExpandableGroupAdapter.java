/*
 * Adapts a list of ExpandableGroup objects to an ExpandableListView. The list widget asks for
 * counts, items and views. The adapter inflates layouts from the layout ids the subclass gives and
 * passes each view to bindGroupView or bindChildView to be filled. groups and context are public
 * fields that must be set before the widget queries the adapter.
 */
package app.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 2层expandableListview 抽象类
 */
public abstract class ExpandableGroupAdapter<GroupT extends ExpandableGroup<ChildT>, ChildT> extends BaseExpandableListAdapter {
    /**
     * getGroupCount and getChildrenCount treat a null list as empty, but getGroupItem, getGroup
     * and getChild index it directly and throw NullPointerException when it is null.
     */
    public List<GroupT> groups;
    /**
     * Passed to LayoutInflater.from whenever a row is inflated, so it must be set before any view
     * is requested.
     */
    public Context context;

    public abstract void bindChildView(int groupPosition, int childPostion, boolean isLastChid, View childView);

    public abstract void bindGroupView(int groupPosition, boolean isExpand, View groupView);

    public abstract int getChildLayoutId(int groupPosition, int childPosition);

    public ChildT getChildItem(int groupPosition, int childPosition) {
        return getGroupItem(groupPosition).getChild(childPosition);
    }

    public Context getContext() {
        return context;
    }

    public abstract int getGroupLayoutId();

    public GroupT getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getGroupItem(groupPosition).getChild(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Uses the base adapter's combined id so that child ids do not collide with group ids.
        // hasStableIds returns false, so the widget does not rely on these ids across data
        // changes.
        return getCombinedChildId(groupPosition, childPosition);
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 子项视图每次都重新创建
        if (getChildLayoutId(groupPosition, childPosition) > 0) {
            convertView = LayoutInflater.from(context).inflate(getChildLayoutId(groupPosition, childPosition), parent, false);
        }
        bindChildView(groupPosition, childPosition, isLastChild, convertView);

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the list, the group or its children list is null. A group whose
        // getChildren returns a list of 3 reports 3.
        return groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).getChildren() == null ? 0 : groups.get(groupPosition).getChildren().size();
    }

    public Object getGroup(int groupPostion) {
        return groups.get(groupPostion);
    }

    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so a group's id changes when groups are inserted or
        // removed before it.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        // Unlike child views, group views are reused. A new one is inflated only when there is no
        // convertView and the layout id is positive, so all groups share one layout.
        if (null == convertView && getGroupLayoutId() > 0) {
            convertView = LayoutInflater.from(context).inflate(getGroupLayoutId(), parent, false);
        }
        bindGroupView(groupPosition, isExpand, convertView);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Shows a two-level tree of question groups in an expandable list, where a non-last child can open
 * an inline RecyclerView of its own children. Each child row stores its item as the view tag, and
 * onClick reads it back. A last-level item is reported to the child click listener; any other item
 * has its flag toggled and all rows rebound. That flag is the shared open state: bindChildView
 * shows the nested list and arrow from it, and collapsing a group clears its children's flags.
 */
package app.question.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandableGroupAdapter;
import app.recycler.RecyclerUtils;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.adapter.expandable.ResourceAdapter;
import com.velrevex.module_questions.widget.NoScrollLinearLayoutManager;

public class QuestionGroupAdapter extends ExpandableGroupAdapter<BaseQuestionGroup, BaseQuestionGroup> implements View.OnClickListener {
    public OnChildClickListener childClickListener;

    @Override
    public int getChildLayoutId(int groupPosition, int childPosition) {
        BaseQuestionGroup item = getChildItem(groupPosition, childPosition);
        // A child whose isLast is true is a leaf and uses the unit layout; others use the course
        // layout, which holds the nested list and arrow.
        return item.isLast() ? R.layout.que_item_unit_child : R.layout.que_item_course_child;
    }

    @Override
    public int getGroupLayoutId() {
        return R.layout.que_item_group1;
    }

    @Override
    public void bindChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView) {
        BaseQuestionGroup item = getChildItem(groupPosition, childPosition);
        // The listener and tag are set on every child row, so a tap on any child reaches onClick.
        bindGroupItem(convertView, getChildItem(groupPosition, childPosition), childPosition);
        if (!item.isLast()) {
            RecyclerView rvResource = convertView.findViewById(R.id.rv_unit);
            rvResource.setVisibility(item.isFlag() ? View.VISIBLE : View.GONE);
            if (item.isFlag()) {
                // A recycled row may already carry a ResourceAdapter; resetItems reuses it instead
                // of building a new adapter on each bind.
                if (rvResource.getAdapter() instanceof ResourceAdapter) {
                    ((ResourceAdapter) rvResource.getAdapter()).resetItems(getChildItem(groupPosition, childPosition).getChildren());

                } else {
                    ResourceAdapter resourceAdapter = new ResourceAdapter(this, getChildItem(groupPosition, childPosition).getChildren());
                    RecyclerUtils.setChangeAnimationsEnabled(rvResource, false);
                    rvResource.setAdapter(resourceAdapter);

                }
                rvResource.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
            }
            ((ImageView) convertView.findViewById(R.id.iv_arrow)).setSelected(item.isFlag());
        }
    }

    @Override
    public void bindGroupView(int groupPosition, boolean isExpanded, View convertView) {
        BaseQuestionGroup item = getGroupItem(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setSelected(isExpanded);
        // The divider line is hidden only above the first group.
        convertView.findViewById(R.id.view_line).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        // Collapsing a group clears the flag of each child, so reopening it shows every child
        // closed again.
        if (!isExpanded && item.getChildren() != null) {
            for (BaseQuestionGroup child : item.getChildren()) {
                child.setFlag(false);
            }

        }
    }

    /**
     * The tag set here is what onClick later casts back to a BaseQuestionGroup.
     */
    public void bindGroupItem(View view, BaseQuestionGroup item, int index) {
        view.setOnClickListener(this);
        view.setTag(item);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
    }


    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof BaseQuestionGroup) {
            BaseQuestionGroup group = (BaseQuestionGroup) object;
            // A leaf is only reported, and the tap is ignored when no listener is set. A non-leaf
            // flips its flag, and notifyDataSetChanged rebinds all rows so bindChildView shows or
            // hides its nested list.
            if (group.isLast()) {
                if (childClickListener != null) childClickListener.onChildClick(group);
            } else {
                group.setFlag(!group.isFlag());
                notifyDataSetChanged();
            }
        }
    }

    public interface OnChildClickListener {
        void onChildClick(BaseQuestionGroup item);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.childClickListener = onChildClickListener;
    }

}

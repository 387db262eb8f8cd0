/*
 * Leaf level of the question tree: binds que_item_group5 rows with the name only and builds no
 * nested list.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

public class ExpandableAdapter5 extends BaseExpandableAdpter {

    public ExpandableAdapter5(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.que_item_group5;
    }

    @Override
    public void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item, int position) {
        ViewHelper nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        // Leaf rows always show as selected, whatever the expand flag, and have no arrow to
        // update.
        nameView.setSelected(true);
    }

    // Last level: no child adapter
    @Override
    public BaseExpandableAdpter createChildAdapter() {
        // Returning null makes the base class skip the nested RecyclerView for these rows.
        return null;
    }

}

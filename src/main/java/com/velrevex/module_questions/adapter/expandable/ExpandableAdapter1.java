/*
 * First level of the expandable question tree: binds a group row from que_item_group1 and hands
 * its children to an ExpandableAdapter2.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

public class ExpandableAdapter1 extends BaseExpandableAdpter {

    public ExpandableAdapter1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.que_item_group1;
    }

    @Override
    public void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item, int position) {
        ViewHelper nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        // Selected state on the name and arrow follows whether the group is expanded, and the
        // arrow is hidden for last items, which cannot expand.
        nameView.setSelected(item.isExpand());

        ViewHelper arrowView = helper.getView(R.id.iv_arrow);
        arrowView.setVisible(!item.isLast());
        arrowView.setSelected(item.isExpand());
    }

    @Override
    public BaseExpandableAdpter createChildAdapter() {
        ExpandableAdapter2 adapter2 = new ExpandableAdapter2(getContext());
        // The child copies the interceptor held at the moment it is created, so set the
        // interceptor before any row expands.
        adapter2.setClickInterceptor(getClickInterceptor());
        return adapter2;
    }
}

/*
 * Second level of the question tree: binds rows from que_item_group2 and nests an
 * ExpandableAdapter3 under each expanded group.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

public class ExpandableAdapter2 extends BaseExpandableAdpter  {

    public ExpandableAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.que_item_group2;
    }

    @Override
    public void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item, int position) {
        ViewHelper nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        nameView.setSelected(item.isExpand());

        ViewHelper arrowView = helper.getView(R.id.iv_arrow);
        // The arrow shows only on groups that can still expand, and both views are selected while
        // the group is open.
        arrowView.setVisible(!item.isLast());
        arrowView.setSelected(item.isExpand());
    }

    @Override
    public BaseExpandableAdpter createChildAdapter() {
        ExpandableAdapter3 adapter2 = new ExpandableAdapter3(getContext());
        // Passes this level's interceptor down so third-level clicks follow the same rule; a later
        // change here does not reach children already created.
        adapter2.setClickInterceptor(getClickInterceptor());
        return adapter2;
    }

}

/*
 * Third level of the question tree, using que_item_group3 rows and an ExpandableAdapter4 for the
 * level below.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

public class ExpandableAdapter3 extends BaseExpandableAdpter {

    public ExpandableAdapter3(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.que_item_group3;
    }

    @Override
    public void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item, int position) {
        ViewHelper nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        nameView.setSelected(item.isExpand());

        ViewHelper arrowView = helper.getView(R.id.iv_arrow);
        // A last item shows no arrow because setGroupExpanded refuses to open it; the selected
        // state marks an open group.
        arrowView.setVisible(!item.isLast());
        arrowView.setSelected(item.isExpand());
    }

    @Override
    public BaseExpandableAdpter createChildAdapter() {
        ExpandableAdapter4 adapter2 = new ExpandableAdapter4(getContext());
        // The fourth-level adapter inherits the interceptor current at this call, which happens on
        // first expansion of a row and in onCreateViewHolder.
        adapter2.setClickInterceptor(getClickInterceptor());
        return adapter2;
    }

}

/*
 * Fourth level of the question tree: que_item_group4 rows, each able to open an ExpandableAdapter5
 * list of leaf groups.
 */
package com.velrevex.module_questions.adapter.expandable;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

public class ExpandableAdapter4 extends BaseExpandableAdpter {

    public ExpandableAdapter4(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.que_item_group4;
    }

    @Override
    public void bindItem(ExpandableQuickHolder helper, BaseQuestionGroup item, int position) {
        ViewHelper nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        nameView.setSelected(item.isExpand());

        ViewHelper arrowView = helper.getView(R.id.iv_arrow);
        // Arrow visibility and selection follow the last and expand flags, as on the levels above.
        arrowView.setVisible(!item.isLast());
        arrowView.setSelected(item.isExpand());
    }

    @Override
    public BaseExpandableAdpter createChildAdapter() {
        ExpandableAdapter5 adapter2 = new ExpandableAdapter5(getContext());
        // The leaf adapter gets the same interceptor, so leaf clicks are also checked before
        // toggling.
        adapter2.setClickInterceptor(getClickInterceptor());
        return adapter2;
    }
}

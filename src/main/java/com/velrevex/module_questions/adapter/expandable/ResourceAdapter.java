/*
 * Lists BaseQuestionGroup items with the que_item_unit_child layout and leaves all row binding to
 * a QuestionGroupAdapter.
 */
package com.velrevex.module_questions.adapter.expandable;

import app.question.group.QuestionGroupAdapter;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.module_questions.R;

import java.util.List;

public class ResourceAdapter extends QuickAdapter<BaseQuestionGroup> {
    public QuestionGroupAdapter callback;

    public ResourceAdapter( QuestionGroupAdapter callback, List< BaseQuestionGroup > data) {
        // The callback must be non-null, since its context is read before the field is stored.
        super(callback.getContext(), R.layout.que_item_unit_child, data);
        this.callback = callback;
    }

    @Override
    public void bindItem(QuickViewHolder helper2, BaseQuestionGroup item, int position) {
        // The whole row view is handed over, so the callback's bindGroupItem decides what each row
        // shows.
        callback.bindGroupItem(helper2.itemView, item, position);
    }
}

/*
 * Lists one exercise's answer options and handles picking them: with exactly one correct option a
 * tap selects only that option, otherwise taps toggle options on and off. After each tap, when the
 * adapter was built with a question position of zero or more, it posts a DoneStateBean on the
 * EventBus telling whether any option is flagged. In edit mode options ignore taps, and a state
 * icon marks chosen and correct options.
 */
package com.velrevex.module_questions.adapter.detail;

import android.content.Context;
import android.view.View;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.bean.DoneStateBean;

import org.greenrobot.eventbus.EventBus;

public class QuestionOptionAdapter extends QuickAdapter<QuestionDetail.Option> {
    public boolean editMode ;
    public int questionPosition;
    /**
     * Reused for every event this adapter posts.
     */
    public DoneStateBean doneState=new DoneStateBean();
    public QuestionOptionAdapter(Context context) {
        this(context,-1);
    }

    public QuestionOptionAdapter(Context context,int pos) {
        super(context, R.layout.que_item_option);
        this.questionPosition=pos;
    }

    @Override
    public void bindItem(QuickViewHolder holder, QuestionDetail.Option item, int position) {
        //tag
        holder.itemView.setTag(position);
        // Edit mode removes the listener, so options cannot be changed there.
        holder.itemView.setOnClickListener(editMode ? null : this);

        //默认选中状态与客户选中状态相同
        holder.itemView.setSelected(item.isFlag());
        //默认选中状态
        int textColor=0;
        int bg=0;
        int selColor=0;
        if (item.isFlag()) {
            textColor=R.color.que_color_option_no_done;
            bg=R.drawable.que_shape_option_seleted;
            selColor=R.color.que_color_option_item_select;
        } else {
            textColor=R.color.que_color_option_no_unselect;
            bg=R.drawable.que_shape_option_normal;
            selColor=R.color.que_color_option_item_normal;
        }
        //编辑模式
        boolean isVis= editMode && (item.isFlag() || item.isAnswer());
        //icon
        ViewHelper helper = holder.getView(R.id.iv_state);
        // In edit mode the icon shows for options that were chosen or are correct; its selected
        // state marks the correct ones.
        helper.setVisible(isVis);
        helper.setSelected(item.isAnswer());
        //序号
        ViewHelper noHelper = holder.getView(R.id.tv_no);
        noHelper.setText2(QuestionDetail.parseOptionNo(position));
        noHelper.setBackgroundResource(bg);
        noHelper.setTextColorResource(textColor);
        //option
        View view = holder.getView(R.id.tv_option).getView();
        HtmlTextView textView= (HtmlTextView) view;
        ((HtmlTextView) view).setHtml(item.getContent());
        textView.setTextColor(getColor(selColor));
        //margin
        holder.setMarginTop(position != 0 ? getDimensionPixelSize(R.dimen.qb_px_35) : 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int position = (int) v.getTag();
        // A value above one means multi-select: four options with two correct give 4 and toggle,
        // while exactly one correct option gives 1 and selects singly.
        int optionsCount = countAnswers();
        //多选或单选
        if (optionsCount > 1) {
            toggleOption(position);

        } else {
            selectSingle(position);
        }

        //回调是否完成
        if(questionPosition<0) return;
        // Done means at least one option is flagged.
        boolean isAllOptionsChoosed=false;
        for (QuestionDetail.Option option: getItems()) {
            if (option.isFlag()){
                 isAllOptionsChoosed=true;
                 break;
            }
        }
        doneState.setPostion(questionPosition);
        doneState.setDone(isAllOptionsChoosed);
        EventBus.getDefault().post(doneState);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return editMode;
    }


    public final void selectSingle(int position) {

        for (int i = 0; i < getItemCount(); i++) {
            // Flags the tapped option, clears every other, then redraws all rows.
            items.get(i).setFlag(position == i);
        }
        notifyDataSetChanged();
    }

    public final void toggleOption(int position) {
        boolean flag = items.get(position).isFlag();
        //已选数量达到上限
        if (countFlagged() >= countAnswers() && !flag) {
            return;
        }
        items.get(position).setFlag(!flag);
        notifyItemChanged(position);
    }

    public final int countFlagged() {
        int count = 0;
        if (items != null)
            for (QuestionDetail.Option option : items) {
                if (option.isFlag()) {
                    count++;
                }
            }
        return count;
    }

    public final int countAnswers() {
        int count = 0;
        if (items != null) {
            for (QuestionDetail.Option option : items) {
                if (option.isAnswer()) {
                    count++;
                }
            }
            // Anything other than exactly one correct option, including none, is treated as
            // multi-select by returning the total number of options; null items give 0.
            if (count!=1) {
                count=items.size();
            }
        }
        return count;
    }
}

/*
 * Renders wrong-question entries with creation time, one-based index, HTML title, a delete button
 * and a sync button. All three clickable views send their taps to this adapter's onClick, which
 * reads the tags set during binding to decide what to do. A delete goes to OnWrongDeleteListener
 * with the entry id and position, a title tap is passed on as a click on the whole row, and a sync
 * tap opens the video list for the question id.
 */
package com.velrevex.module_questions.adapter;

import android.content.Context;
import android.view.View;

import app.viewholder.ViewHelper;
import app.route.Router;
import app.util.FormatUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;

public class WrongListAdapter extends QuickAdapter<WrongsBean> {

    public int edgePadding = getDimensionPixelSize(R.dimen.qb_px_24);
    public int itemPadding = getDimensionPixelSize(R.dimen.qb_px_16);
    public OnWrongDeleteListener deleteListener;

    public WrongListAdapter(Context context, OnWrongDeleteListener listener) {
        super(context, R.layout.que_item_wrong_list);
        this.deleteListener = listener;
    }

    @Override
    public void bindItem(QuickViewHolder holder, WrongsBean item, int position) {
        // Every entry gets edge margins on both sides and itemPadding on top; only the last one
        // also gets itemPadding at the bottom.
        holder.setMargins(edgePadding, itemPadding, edgePadding, position == getItemCount() - 1 ? itemPadding : 0);
        // createTime is scaled by 1000 to milliseconds, and the 1000L literal makes the product a
        // long so large values don't overflow int.
        holder.getView(R.id.tv_time).setText2(FormatUtils.formatDateWithPattern(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        ViewHelper helper = holder.getView(R.id.iv_delete);
        // The bind-time position is kept as the tag so onClick can find which entry was tapped.
        helper.setTag(position);
        helper.setOnClickListener(this);
        holder.getView(R.id.tv_sort).setText2(String.valueOf(position + 1));
        HtmlTextView htv = (HtmlTextView) holder.getView(R.id.htv_title).getView();
        if (item.getQuestionDetail() != null) {
            htv.setHtml(item.getQuestionDetail().getTitle());
            htv.setOnClickListener(this);
            // The title's tag holds the row view so a tap can be passed on to it; it is cleared
            // when there is no detail so a recycled holder doesn't forward to a stale row.
            htv.setTag(holder.itemView);
        } else {
            htv.setText("");
            htv.setTag(null);
        }
        helper = holder.getView(R.id.tv_sync);
        helper.setOnClickListener(this);
        if (item.getQuestionDetail() != null) {
            // The tag carries the question id; onClick ignores sync taps whose tag is null.
            helper.setTag(item.getQuestionDetail().getId());
        } else {
            // no question to open for this entry
            helper.getView().setTag(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, then the view id picks the action.
        super.onClick(v);
        if (v.getId() == R.id.iv_delete) {
            // The tag is the Integer stored in bindItem, so it unboxes straight to the position.
            int position = (int) v.getTag();
            deleteListener.onItemDelete(getItem(position).getId(), position);
        } else if (v.getId() == R.id.htv_title) {
            View itemView = (View) v.getTag();
            if (itemView != null) {
                itemView.performClick();
            }
        } else if (v.getId() == R.id.tv_sync && v.getTag() != null) {
            int qid = (int) v.getTag();
            Router.getInstance().openVideoList(qid);
        }
    }

    /**
     * Receives the entry's own id together with its adapter position so the caller can delete it
     * remotely and remove the right row.
     */
    public interface OnWrongDeleteListener {
        void onItemDelete(int id, int position);
    }
}

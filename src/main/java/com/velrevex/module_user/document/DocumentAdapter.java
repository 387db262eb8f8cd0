/*
 * Binds each entry's three strings to the title, subtitle and content views of one list row,
 * hiding any view whose string is null or empty. When built with richText true, the strings are
 * parsed as HTML before display; otherwise they are set as plain text.
 */
package com.velrevex.module_user.document;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.login.credentials.Credentials;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_user.R;

public class DocumentAdapter extends QuickAdapter<Credentials> {

    public boolean richText;

    public DocumentAdapter(Context context, boolean richText) {
        super(context, R.layout.user_item_document);
        this.richText = richText;
    }

    public final void setTextOrHide(TextView textView, String text) {
        // Visibility is set on both branches, so a recycled row that hid a view for one entry
        // shows it again for the next.
        boolean hide = TextUtils.isEmpty(text);
        textView.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (!hide) {
            textView.setText(richText ? Html.fromHtml(text) : text);
        }
    }

    // ========== override methods ==========

    @Override
    public void bindItem(QuickViewHolder holder, Credentials item, int position) {
        setTextOrHide((TextView) holder.getView(R.id.tv_title).get(), item.getPhone());
        setTextOrHide((TextView) holder.getView(R.id.tv_subtitle).get(), item.getPassword());
        setTextOrHide((TextView) holder.getView(R.id.tv_content).get(), item.getAuthCode());
    }

}

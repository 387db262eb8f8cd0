/*
 * Classic pull header whose constructor overwrites the library's static pulling and release label
 * texts, so the new labels apply to every ClassicsHeader built afterwards, not just this one.
 */
package com.velrevex.module_player;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class LoadMoreHeader extends ClassicsHeader {

    public LoadMoreHeader(Context context) {
        this(context, null, 0);
    }

    /**
     * attrs and defStyleAttr are ignored; only the context reaches the superclass.
     */
    public LoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载更多";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即加载";
    }
}

/*
 * Looks up the eight views of an XiaoxueItemFragment by id in the given root and stores them in
 * the fragment's fields. unbind clears the fragment reference and nulls those same eight fields.
 * Build the binding before the fragment calls bindContent or hideTextViews, and call unbind at
 * most once.
 */
package com.velrevex.module_dictionary.fragment.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_dictionary.R;

public class XiaoxueItemFragment_ViewBinding implements Unbinder {


    public XiaoxueItemFragment target;

    @UiThread
    public XiaoxueItemFragment_ViewBinding(XiaoxueItemFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
        // field, so the layout must contain all eight views.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPingying = Utils.findRequiredViewAsType(source, R.id.tv_pingying, "field 'tvPingying'", TextView.class);
        target.tvContentPosition = Utils.findRequiredViewAsType(source, R.id.tv_content_position, "field 'tvContentPosition'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvChizhuPosition = Utils.findRequiredViewAsType(source, R.id.tv_chizhu_position, "field 'tvChizhuPosition'", TextView.class);
        target.tvChizhu = Utils.findRequiredViewAsType(source, R.id.tv_chizhu, "field 'tvChizhu'", TextView.class);
        target.imgDataNull = Utils.findRequiredViewAsType(source, R.id.img_data_null, "field 'imgDataNull'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoxueItemFragment target = this.target;
        // A repeated unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, bindContent and hideTextViews throw NullPointerException until the fragment
        // is bound again.
        target.tvName = null;
        target.tvPingying = null;
        target.tvContentPosition = null;
        target.tvContent = null;
        target.tvChizhuPosition = null;
        target.tvChizhu = null;
        target.imgDataNull = null;
        target.tvNoData = null;
    }
}

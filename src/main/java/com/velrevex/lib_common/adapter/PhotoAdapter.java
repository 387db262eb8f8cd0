/*
 * Binds each string item as an image source for a PhotoView, loaded with Glide into a target that
 * sets the resulting drawable on that view.
 */
package com.velrevex.lib_common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrevex.lib_common.R;
import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;

public class PhotoAdapter extends QuickAdapter<String> {

    public PhotoAdapter(Context context) {
        super(context, R.layout.common_item_photo);
    }

    @Override
    public void bindItem(QuickViewHolder holder, String item, int position) {
        final PhotoView photoView = (PhotoView) holder.getView(R.id.photo_view).getView();
        SimpleTarget<Drawable> target;
        // The target is kept in the view's tag so a recycled row reuses it; loading into the same
        // target lets Glide clear the row's earlier request instead of an older image landing
        // later.
        if (photoView.getTag() instanceof SimpleTarget) {
            target = (SimpleTarget<Drawable>) photoView.getTag();
        } else {
            target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    photoView.setImageDrawable(resource);
                }
            };
            photoView.setTag(target);
        }
        // The item string is passed straight to Glide as the load model.
        Glide.with(context)
                .load(item)
                .into(target);
    }
}

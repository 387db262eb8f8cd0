/*
 * Implements Matisse's image engine with Glide, loading URIs into ImageViews center-cropped to a
 * requested size. Full images and GIFs use the given width and height. Thumbnails use a square of
 * the given size with a placeholder, decoded either as a still bitmap or as an animated GIF.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // override makes Glide decode at exactly width by height pixels instead of the view's
        // measured size.
        RequestOptions options = new RequestOptions().centerCrop().override(width, height);
        Glide.with(context).asGif().load(uri).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        // Same crop and size as loadGifImage, but as a still image at high priority.
        RequestOptions options = new RequestOptions().centerCrop().override(width, height).priority(Priority.HIGH);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeDrawable, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeDrawable).override(size, size);
        // asBitmap decodes a single frame, so GIF sources appear as still images here.
        Glide.with(context).asBitmap().load(uri).apply(options).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeDrawable, ImageView imageView, Uri uri) {
        // Like loadThumbnail, but the GIF keeps animating.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeDrawable).override(size, size);
        Glide.with(context).asGif().load(uri).apply(options).into(imageView);
    }
}

package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Part of the Matisse stand-in: how the picker loads its thumbnails and images. */
public interface ImageEngine {
    void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadImage(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);
}

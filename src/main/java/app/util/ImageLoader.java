/*
 * Loads images into ImageViews through Glide, layering a shared set of default request options
 * with optional extra options registered under a String tag. A lazily created singleton holds both
 * the defaults and the map from tags to options. putOptions fills that map, and load or
 * loadWithTag look it up. load takes the tag from the view itself, so a view whose tag is a
 * registered String gets those options on top of the defaults.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrevex.lib_common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载
 */
public class ImageLoader {
    public static ImageLoader instance;
    public RequestOptions defaultOptions;
    /**
     * Options put under a tag replace earlier ones for that tag; a tag never put makes getOptions
     * return null, and loadWithTag then uses the defaults alone.
     */
    public Map<String,RequestOptions> mOptions=new HashMap<>();

    public ImageLoader() {
        // Shared defaults: one drawable serves as both placeholder and error image, both source
        // and transformed data are cached on disk, decoding prefers 16-bit RGB_565, and images are
        // center-cropped.
        defaultOptions =new RequestOptions()
                .error(R.drawable.common_pic_default_bg)
                .placeholder(R.drawable.common_pic_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565).centerCrop();
    }
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public  RequestOptions getDefaultOptions() {
        return defaultOptions;
    }

    public static RequestOptions getOptions(@NonNull  String tag) {
        return getInstance().mOptions.get(tag);
    }

    public static ImageLoader putOptions(@NonNull String tag, @NonNull RequestOptions options) {
        getInstance().mOptions.put(tag, options);
        return getInstance();
    }

    @SuppressLint("CheckResult")
    public static void load(Context context, ImageView view, Object object) {
        // A tag that is missing or not a String passes null, so only the defaults apply.
        loadWithTag(context, view, object, view.getTag() instanceof String ? (String) view.getTag() : null);
    }

    @SuppressLint("CheckResult")
    public static void loadWithTag(Context context, ImageView view, Object object, String tag) {
        if (context == null || view == null) {
            return;
        }
        try {
            Object tagObj = view.getTag();
            RequestBuilder<Drawable> rb = Glide
                    .with(context)
                    .applyDefaultRequestOptions(ImageLoader.getInstance().getDefaultOptions())
                    .load(object);
            // These are applied after the defaults, so for any setting both define, the tag's
            // options win.
            RequestOptions options=getOptions(tag);
            if(options!=null){
                rb.apply(options);
            }
            rb.into(view);

            // Puts back the tag read before the request, so after into() the view still holds the
            // caller's String for option lookup on the next load.
            view.setTag(tagObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * TextView that renders an HTML string, loading img sources with Glide in the background and
 * re-rendering once each image arrives. setHtml parses the cleaned markup with two helpers:
 * HtmlImageGetter serves drawables from drawableCache scaled to the view width, and
 * ImageTagHandler attaches click spans and collects image URLs. A cache miss starts a
 * DrawableLoadTask, which caches its result and then runs setHtml again on the stored html, so the
 * second pass finds the drawable. A width change also re-renders, since image bounds depend on
 * maxWidth.
 */
package com.velrevex.lib_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import org.xml.sax.XMLReader;

@SuppressLint("StaticFieldLeak")
public class HtmlTextView extends AppCompatTextView {

    public ImageTagHandler tagHandler;
    public HtmlImageGetter imageGetter;
    public String html;
    /**
     * Keyed by img source. Entries are only added, so every loaded image stays for the view's
     * lifetime.
     */
    public Map<String, Drawable> drawableCache;
    /**
     * This is 0 until the first size change, so images laid out before then get 0 by 0 bounds.
     * They only show after the re-render from onSizeChanged.
     */
    public int maxWidth;

    /**
     * Re-renders whatever html is current when the task runs, not the value at the time of
     * posting.
     */
    private final Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            setHtml(html);
        }
    };

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageGetter = new HtmlImageGetter(context);
        tagHandler = new ImageTagHandler();
        drawableCache = new HashMap<>();
    }

    /**
     * Drops table markup and br tags and decodes a few entities before parsing. &lt; and &gt; are
     * decoded here, so escaped markup is parsed as tags.
     */
    public final String cleanHtml(String str) {
        if (str == null) return null;
        // The &amp; pass runs twice, so &amp;amp; ends as &. replaceAll takes regular expressions,
        // but none of these patterns use special characters.
        return str.replaceAll("&amp;", "&")
                .replaceAll("&amp;", "&")
                .replaceAll("<table>", "")
                .replaceAll("</table>", "")
                .replaceAll("<tbody>", "")
                .replaceAll("</tbody>", "")
                .replaceAll("<tr>", "")
                .replaceAll("</tr>", "")
                .replaceAll("<td>", "")
                .replaceAll("</td>", "")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&nbsp;", " ")
                .replaceAll("<br>", "")
                .replaceAll("<br />", "");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Handler handler = getHandler();
        // Only width changes matter. A detached view has no handler, so nothing is scheduled.
        if (w == oldw || handler == null)
            return;
        maxWidth = w;
        if (html != null) {
            // Removing the pending task first collapses several size changes within 24 ms into one
            // re-render.
            handler.removeCallbacks(renderTask);
            handler.postDelayed(renderTask, 24);
        }
    }

    public void setHtml(String html) {
        this.html = html;
        if (tagHandler != null) {
            // URLs are gathered again during parsing, so they are cleared first to keep click
            // indexes matching the current content.
            tagHandler.imageUrls.clear();
        }
        if (TextUtils.isEmpty(html)) {
            setText(null);
            return;
        }
        setText(Html.fromHtml(cleanHtml(html), imageGetter, tagHandler));
    }

    public void setImgClickListener(ImageTagHandler.ImageClickListener listener) {
        if (tagHandler != null) {
            // LinkMovementMethod is what routes taps to the ClickableSpans added by the tag
            // handler.
            setClickable(true);
            setMovementMethod(LinkMovementMethod.getInstance());
            tagHandler.setOnImgClickListener(listener);
        }
    }

    public class HtmlImageGetter implements Html.ImageGetter {
        public Context context;


        public HtmlImageGetter(Context context) {
            this.context = context;
        }

        /**
         * dip转pixel
         */
        public final int dpToPx(int dp) {
            // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives
            // 28 px.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
        }

        /**
         * 根据不同的图片路径获取drawable
         */
        @Override
        public Drawable getDrawable(String source) {
            Drawable temp = drawableCache.get(source);
            // A miss returns null for this pass. The loaded image is shown when onPostExecute
            // triggers setHtml again.
            if (temp == null) {
                new DrawableLoadTask(context).execute(source);
            } else {
                // Intrinsic sizes are treated as dp. Example: 300 by 200 at density 2 becomes 600
                // by 400. With maxWidth 480, the ratio 1.5 gives height 320 and width 480.
                int width = dpToPx(temp.getIntrinsicWidth());
                int height = dpToPx(temp.getIntrinsicHeight());
                if (width > maxWidth) {
                    height = (int) (maxWidth / ((float) width / height));
                    width = maxWidth;
                }
                temp.setBounds(0, 0, width, height);
            }
            return temp;
        }
    }

    public class DrawableLoadTask extends AsyncTask<String, Void, Drawable> {
        public String url;
        public Context context;

        public DrawableLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public Drawable doInBackground(String... params) {
            url = params[0];
            // This blocks on Glide's future, off the main thread. Any failure yields null, and
            // nothing is cached.
            Future<Drawable> futureTarget = Glide.with(context)
                    .asDrawable()
                    .load(params[0])
                    .submit();
            try {
                return futureTarget.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Drawable drawable) {
            // This runs on the main thread. Default AsyncTask execution is serial, so images load
            // one at a time.
            if (drawable != null) {
                drawableCache.put(url, drawable);
                setHtml(html);
            }
        }
    }

    public static class ImageTagHandler implements Html.TagHandler {

        public ImageClickListener listener;

        public List<String> imageUrls = new ArrayList<>();

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // When handed an img tag, it reads the ImageSpan covering the last character of the
            // output and puts an ImageClickSpan over the same character.
            if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
                int len = output.length();
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String url = images[0].getSource();
                if (url == null) return;

                // Each occurrence gets its own span. imageUrls keeps first-seen order without
                // duplicates, so the click index is the URL's first position.
                ImageClickSpan span = new ImageClickSpan(url);

                output.setSpan(span, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!imageUrls.contains(url)) {
                    imageUrls.add(url);
                }
            }
        }

        public void setOnImgClickListener(ImageClickListener listener) {
            this.listener = listener;
        }

        public class ImageClickSpan extends ClickableSpan {
            public String url;

            public ImageClickSpan(String url) {
                this.url = url;
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The listener receives the handler's own list, which setHtml clears on the next
                // render.
                if (listener != null) {
                    int index = imageUrls.indexOf(url);
                    listener.onImageClick(imageUrls, url, index);
                }
            }
        }

        public interface ImageClickListener {
            void onImageClick(List<String> imgUrls, String url, int index);
        }
    }
}

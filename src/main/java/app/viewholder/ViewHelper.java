/*
 * Fluent wrapper around one view. Each setter applies a property to the wrapped view and returns
 * this, so calls can be chained. The text and image setters cast the view to TextView or ImageView
 * and throw ClassCastException on other view types. Only setOnClickListener and setTag check for a
 * null view.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHelper {
    public View itemView;

    public ViewHelper(View itemView) {
        this.itemView = itemView;
    }

    public ViewHelper setBackgroundResource(int resId) {
        itemView.setBackgroundResource(resId);
        return this;
    }

    public ViewHelper setOnClickListener(View.OnClickListener listener) {
        if (itemView != null) {
            itemView.setOnClickListener(listener);
        }
        return this;
    }

    public <V extends View> V getView() {
        // This is an unchecked cast to whatever type the caller assigns the result to. A wrong
        // type surfaces as a ClassCastException at the caller's assignment, not here.
        return (V) itemView;
    }

    public <V extends View> V get() {
        return getView();
    }

    public ViewHelper setImageResource(int resId) {
        ((ImageView) itemView).setImageResource(resId);
        return this;
    }

    public ViewHelper setSelected(boolean selected) {
        itemView.setSelected(selected);
        return this;
    }

    public ViewHelper setTag(Object tag) {
        if (itemView != null) {
            itemView.setTag(tag);
        }
        return this;
    }

    public ViewHelper setText2(String tex) {
        ((TextView) itemView).setText(tex);
        return this;
    }

    public ViewHelper setText(String text) {
        return setText2(text);
    }

    public ViewHelper setTextColor(int color) {
        ((TextView) itemView).setTextColor(color);
        return this;
    }

    public ViewHelper setTextColorResource(int textColorRes) {
        ((TextView) itemView).setTextColor(itemView.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHelper setVisibility(int visible) {
        itemView.setVisibility(visible);
        return this;
    }

    public ViewHelper setVisible(boolean visible) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}

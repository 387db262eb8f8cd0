package app.popup;

import android.view.View;
import android.widget.TextView;

/**
 * popup视图的holder
 */
public class ViewHolder {
    /**
     * 视图
     */
    public View view;

    /**
     * 设置PopupHelper弹出窗口主体视图。
     *
     * @param view 对应的popup主体视图
     */
    public ViewHolder(View view) {
        this.view = view;
    }

    /**
     * 设置view的点击事件
     *
     * @param onClickListener 响应的点击事件
     * @return ViewHolder popup视图的holder
     */
    public ViewHolder setOnClickListener(View.OnClickListener onClickListener) {
        // view is null when the id was not found in the layout; the listener is then skipped.
        if (view != null)
            view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 获取view
     *
     * @return view 对应的popup主体视图
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView() {
        // Unchecked cast: a wrong V fails with ClassCastException where the result is assigned.
        return (V) view;
    }

    /**
     * 设置文字给view
     *
     * @param resId 设置的文字
     * @return ViewHolder popup视图的holder
     */
    public ViewHolder setText(String resId) {
        ((TextView) view).setText(resId);
        return this;
    }
}

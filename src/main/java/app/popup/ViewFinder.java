package app.popup;

import android.util.SparseArray;
import android.view.View;

/**
 * popupwindow的帮助类
 */
public class ViewFinder {
    /**
     * popup的主体视图
     */
    public View rootView;
    /**
     * popup的视图集合
     */
    public SparseArray<ViewHolder> views;

    /**
     * 视图集合构造函数
     *
     * @param rootView popup主体视图
     */
    public ViewFinder(View rootView) {
        this.rootView = rootView;
        views = new SparseArray<>();
    }

    /**
     * 根据id查找popup主体视图
     *
     * @param id 相应的id
     * @return ViewHolder 主体视图
     */
    public ViewHolder findView(int id) {
        // Same as findViewCached.
        return findViewCached(id);
    }

    /**
     * 转化view的holder
     *
     * @param id 相应的id
     * @return ViewHolder 主体视图
     */
    public ViewHolder findViewCached(int id) {
        // Holders are cached by id, including misses. An id absent from the layout is stored with
        // a null view and not looked up again.
        ViewHolder viewHolder = views.get(id);
        if (viewHolder == null) {
            View view = rootView.findViewById(id);
            viewHolder = new ViewHolder(view);
            views.put(id, viewHolder);
        }
        return viewHolder;
    }
}

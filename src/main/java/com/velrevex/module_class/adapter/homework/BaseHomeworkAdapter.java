/*
 * Base for homework list adapters: subclasses supply the row and empty-state layouts, and the
 * constructor registers both before any binding happens.
 */
package com.velrevex.module_class.adapter.homework;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.bean.ClassHomework;

/**
 * 班级作业的适配器基类
 */
public abstract class BaseHomeworkAdapter extends QuickAdapter<ClassHomework> {

    public BaseHomeworkAdapter(Context context) {
        super(context);
        // These abstract methods run from the base constructor, before subclass fields are
        // initialised, so overrides must return constants.
        setLayoutId(getItemLayoutId());
        setEmptyLayoutId(getEmptyLayoutRes());
    }

    /**
     * 获取item 布局
     */
    public abstract int getItemLayoutId();

    public abstract int getEmptyLayoutRes();
}

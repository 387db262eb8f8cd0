package com.velrevex.module_class.ui.fragment.homework;

import android.os.Bundle;

import app.route.Router;

import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.module_class.adapter.homework.BaseHomeworkAdapter;
import com.velrevex.module_class.adapter.homework.TodoHomeworkAdapter;

public class TodoHomeworkFragment extends BaseHomeworkFragment<HomeworkPresenter> {

    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public HomeworkPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void openHomework(ClassHomework homework, int position, int classId) {
        // Passes the title, homework id, class id and general-homework flag; the false here is the
        // only argument that differs from the finished tab.
        Router.getInstance().openHomeworkDetail(
                homework.getTitle(),
                homework.getHomeworkId(),
                classId,
                false,
                homework.isGeneralHomeWork());
    }

    @Override
    public BaseHomeworkAdapter createAdapter() {
        return new TodoHomeworkAdapter(getContext());
    }

    @Override
    public int getHomeworkType() {
        return 1;
    }
}

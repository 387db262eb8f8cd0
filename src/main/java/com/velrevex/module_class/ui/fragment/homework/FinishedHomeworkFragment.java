/*
 * Finished-homework tab: lists type 2 homework with FinishedHomeworkAdapter and opens a tapped
 * item's detail with the fourth router argument set to true.
 */
package com.velrevex.module_class.ui.fragment.homework;

import android.os.Bundle;

import app.route.Router;

import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.module_class.adapter.homework.BaseHomeworkAdapter;
import com.velrevex.module_class.adapter.homework.FinishedHomeworkAdapter;

public class FinishedHomeworkFragment extends BaseHomeworkFragment<HomeworkPresenter> {

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public HomeworkPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void openHomework(ClassHomework homework, int position, int classId) {
        // Passes the title, homework id, class id and general-homework flag; the true here is the
        // only argument that differs from the to-do tab.
        Router.getInstance().openHomeworkDetail(
                homework.getTitle(),
                homework.getHomeworkId(),
                classId,
                true,
                homework.isGeneralHomeWork());
    }

    @Override
    public BaseHomeworkAdapter createAdapter() {
        return new FinishedHomeworkAdapter(getContext());
    }

    @Override
    public int getHomeworkType() {
        return 2;
    }
}

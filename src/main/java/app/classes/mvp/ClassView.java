/*
 * Callbacks a class screen implements to receive its class index, its own-class data, the Xueke
 * list and errors, on top of the shared base, failure and homework-status contracts.
 */
package app.classes.mvp;

import com.velrevex.lib_common.bean.ClassIndexBean;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.XuekeListBean;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import homework.status.HomeworkStatusView;

public interface ClassView extends BaseView, FailView, HomeworkStatusView {

    void showMyClass(MyClassBean myClassBean);

    void showError(Throwable e);

    void showXuekeList(XuekeListBean xuekeListBean);

    void showClassIndex(ClassIndexBean classList);
}

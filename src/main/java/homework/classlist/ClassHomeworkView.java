/*
 * Screen callback that receives one page of class homework with its page number and total page
 * count.
 */
package homework.classlist;

import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface ClassHomeworkView extends BaseView, FailView {

    void showHomeworks(List<ClassHomework> classHomeworks, int page, int totalPages);

}

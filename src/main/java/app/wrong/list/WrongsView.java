package app.wrong.list;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.WrongsBean;

/**
 * Extends no base interface, unlike the other views, so the sub-interfaces add BaseView
 * themselves.
 */
public interface WrongsView {
    void showWrongs(EList<WrongsBean> bean);

    void showWrongsEmpty();

    void showWrongCount(int count);
}

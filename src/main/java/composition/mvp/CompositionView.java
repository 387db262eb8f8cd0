package composition.mvp;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

/**
 * The composition main screen: the categories of a section, then the children of the first one.
 */
public interface CompositionView extends BaseView, FailView {

    void showTitles(List<Composition> data, int size, int total);

    void showChildren(List<Composition> data);
}

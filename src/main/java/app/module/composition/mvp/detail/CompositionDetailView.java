package app.module.composition.mvp.detail;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

/**
 * The composition detail screen: one entry per tab.
 */
public interface CompositionDetailView extends BaseView, FailView {

    void showCompositions(List<Composition> compositions);
}

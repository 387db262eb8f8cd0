/*
 * Receives the loaded section list for display, on top of BaseView.
 */
package app.section.view;

import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface SectionView extends BaseView {
    void showSections(List<Section> list);
}

/*
 * One callback through which a screen receives the loaded school card.
 */
package app.schoolcard.view;

import com.velrevex.lib_common.bean.SchoolCard;
import com.velrevex.lib_common.ui.mvp.BaseView;

public interface SchoolCardView extends BaseView {

    void showSchoolCard(SchoolCard schoolCard);
}

/*
 * Single callback that gives a screen the study card list to show.
 */
package app.studycard.view;

import com.velrevex.lib_common.bean.StudyCard;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface StudyCardView extends BaseView {

    void showStudyCards(List<StudyCard> list);
}

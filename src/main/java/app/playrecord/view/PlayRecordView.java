/*
 * Screen callbacks for play history: one takes a single show, the other a list of shows from
 * PlayRecordList.
 */
package app.playrecord.view;

import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface PlayRecordView extends BaseView {

    void showPlayRecord(PlayRecordList.Show show);
    void showPlayRecords(List<PlayRecordList.Show> list);
}

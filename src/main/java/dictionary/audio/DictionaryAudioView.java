/*
 * Callbacks a dictionary presenter uses to deliver a word's audio, its dictionary entries or a
 * failure to the screen.
 */
package dictionary.audio;

import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.bean.PMAudioBean;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface DictionaryAudioView extends BaseView{

    void showAudio(PMAudioBean audio);

    void showDictionary(List<DictionBean> dictions);

    void onError(Throwable e);
}

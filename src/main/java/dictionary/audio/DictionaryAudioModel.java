/*
 * Fetches pronunciation audio and dictionary entries for a word from the PM service API. Neither
 * method returns anything, so results and errors reach the caller only through the ApiSubscriber
 * it passes in.
 */
package dictionary.audio;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.bean.PMAudioBean;

public class DictionaryAudioModel {


    public void loadPronunciation(String word, ApiSubscriber<Entity<PMAudioBean>> subscriber) {
        ApiFactory.getPmServiceApi().getAudio(word).subscribe(subscriber);
    }


    public void loadDictionEntries(String word, ApiSubscriber<Entity<EList<DictionBean>>> subscriber) {
        ApiFactory.getPmServiceApi().getDictions(word).subscribe(subscriber);
    }
}

package app.kit.main.core.api;

import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.Field;

import app.observable.Observable;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.bean.PMAudioBean;
import com.velrevex.lib_common.bean.Token;

/**
 * The dictionary service: its access token, a word's entries in each dictionary, and the address
 * of a word's pronunciation.
 */
@BaseUrl("https://pm.school-portal.example/")
public interface PmServiceApi {

    /**
     * @param uCode 用户类别
     */
    @ApiPath("pm/token")
    Observable<Entity<Token>> getToken(@Field("u_code") String uCode);

    /**
     * @return 各词典的词条，按词典类型 "1" 到 "7" 排列
     */
    @ApiPath("pm/dictions")
    Observable<Entity<EList<DictionBean>>> getDictions(@Field("word") String word);

    @ApiPath("pm/audio")
    Observable<Entity<PMAudioBean>> getAudio(@Field("word") String word);
}

/*
 * Returns the paged class notice request as an Observable, so the caller chooses when to
 * subscribe, unlike the class model, which subscribes for you.
 */
package app.notice.mvp;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassNoticeBean;

public class NoticeModel{

    public Observable<Entity<ClassNoticeBean>> fetchClassNotice(int class_id,  int page, int pageSize) {

       return ApiFactory.getPlatformApi().getClassNotice(class_id, page, pageSize);
    }
}

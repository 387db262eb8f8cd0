/*
 * Forwards the join-class request to the platform API and subscribes the caller's subscriber,
 * which receives the untyped Entity result.
 */
package app.notice.net;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;

public class NoticeApiImpl implements NoticeApi {

    @Override
    public void joinClass(int uid, String classId, String name, int sex, String studentNo, ApiSubscriber<Entity> onSubscribe) {

        ApiFactory.getPlatformApi().joinClass(uid, classId, name, sex, studentNo).subscribe(onSubscribe);
    }
}

/*
 * Contract for sending a join-class request whose result goes to the given subscriber.
 */
package app.notice.net;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;

public interface NoticeApi {

    void joinClass(int uid, String classId, String name, int sex, String studentNo, ApiSubscriber<Entity> onSubscribe);
}

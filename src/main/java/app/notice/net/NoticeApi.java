package app.notice.net;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;

public interface NoticeApi {

    void fetchNotice(int class_id, String start_date, String end_date, int page, String pageSize, ApiSubscriber<Entity> onSubscribe);
}

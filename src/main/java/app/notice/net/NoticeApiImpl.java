package app.notice.net;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;

public class NoticeApiImpl implements NoticeApi {

    @Override
    public void fetchNotice(int class_id, String start_date, String end_date, int page, String pageSize, ApiSubscriber<Entity> onSubscribe) {

        ApiFactory.getPlatformApi().getNotice(class_id, start_date, end_date, page, pageSize).subscribe(onSubscribe);
    }
}

/*
 * Fetches class data from the platform API for the class screens: each method starts a request and
 * subscribes the caller's subscriber, so results arrive through that subscriber rather than as a
 * return value.
 */
package app.classes.mvp;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassIndexBean;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.XuekeListBean;

public class ClassModel{

    public void loadClassIndex(int class_id,  ApiSubscriber<Entity<ClassIndexBean>> onSubscribe) {

        ApiFactory.getPlatformApi().getClassIndex(class_id).subscribe(onSubscribe);
    }

    public void loadMyClass(int class_id,  ApiSubscriber<Entity<MyClassBean>> onSubscribe) {

        ApiFactory.getPlatformApi().getMyClass(class_id).subscribe(onSubscribe);
    }

    public void loadXuekeList(ApiSubscriber<Entity<XuekeListBean>> onSubscribe) {

        // The grade id is read from the session each time this is called, not once when the model
        // is created.
        ApiFactory.getPlatformApi().getXuekeList(Session.getGradeInfo().getId()).subscribe(onSubscribe);
    }
}

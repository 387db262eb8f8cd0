/*
 * Backs a class payment flow with four platform API calls: user info for the session uid, the
 * grade list, classes for a school and grade, and order creation. Each call subscribes the
 * caller's subscriber. getClassList needs a grade code, such as one taken from the grade list.
 */
package app.schoolcard.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassList;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.Pay;

import java.util.List;

public class ClassPayModel {

    public void getUserInfo(ApiSubscriber<Entity<Info>> subscriber) {
        ApiFactory.getPlatformApi()
                .getUserInfo(Session.getUid())
                .subscribe(subscriber);
    }

    public void getClassList(String schoolName, String gradeCode, ApiSubscriber<Entity<ClassList>> subscriber) {
        ApiFactory.getPlatformApi()
                .getClassList(schoolName, gradeCode)
                .subscribe(subscriber);
    }

    /**
     * getGradeList is called with a null argument, so the caller has no way to pass a value here.
     */
    public void getGradeList(ApiSubscriber<Entity<List<GradeList.Grade>>> subscriber) {
        ApiFactory.getPlatformApi()
                .getGradeList(null)
                .subscribe(subscriber);
    }

    /**
     * Shares the createOrder endpoint with VipModel, but the slots differ. Here the third argument
     * is classId and the last is priceSpecId. The VIP call puts number third and null last.
     */
    public void createPayOrder(int isScene, String classId, String number, String priceId, String priceSpecId,
            ApiSubscriber<Entity<Pay>> subscriber) {
        ApiFactory.getPlatformApi()
                .createOrder(Session.getUid(), isScene, classId, number, priceId, priceSpecId)
                .subscribe(subscriber);
    }
}

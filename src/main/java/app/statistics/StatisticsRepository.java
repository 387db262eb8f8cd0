/*
 * Forwards statistics requests to the learning API under its own parameter names; the values reach
 * getStatistics in the order uniqueCode, studentId, subjectId, endTime, trgVersion, startTime, and
 * the subscriber receives the response or error.
 */
package app.statistics;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.StatisticsBean;

public class StatisticsRepository implements StatisticsModel {
    @Override
    public void fetchStatistics(String uniqueCode, String studentId, String subjectId, String startTime, String endTime, String trgVersion, ApiSubscriber<Entity<StatisticsBean>> subscriber) {
        ApiFactory
                .getLearningApi()
                .getStatistics(
                        uniqueCode, studentId, subjectId,
                        endTime, trgVersion, startTime
                )
                .subscribe(subscriber);
    }
}

/*
 * Contract for fetching a student's statistics over a start-to-end time range, delivered through
 * the supplied subscriber.
 */
package app.statistics;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.StatisticsBean;

public interface StatisticsModel {
    void fetchStatistics(String studentId, String subjectId, String parentId, String startTime, String endTime, String version, ApiSubscriber<Entity<StatisticsBean>> subscriber);
}

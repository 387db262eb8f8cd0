/*
 * Implements the textbook contract over two API clients: versions and books come from the learning
 * API, with every argument forwarded in the order declared, while grades come from the platform
 * API. Each call subscribes the caller's subscriber, which then receives the response or error;
 * nothing is cached or stored between calls.
 */
package app.textbook;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.VersionListBean;

import java.util.List;

public class TextbookRepository implements TextbookModel {
    @Override
    public void fetchVersions(String showOeVersion, String showCataVersion, String studentId, ApiSubscriber<Entity<List<VersionListBean>>> subscriber) {
        // Passes the two show flags and the student id straight through, with no defaults applied
        // when a value is null or empty.
        ApiFactory
                .getLearningApi()
                .getVersionList(
                        showOeVersion,
                        showCataVersion,
                        studentId
                )
                .subscribe(subscriber);
    }

    @Override
    public void fetchHanBooks(int state, int saveOeVersion, String versionCode, String subjectCode, String phaseCode, String gradeCode, String isOe, String userId, ApiSubscriber<Entity<EList<HanBookBean>>> subscriber) {
        // state and saveOeVersion go out as ints and the other six as strings, in exactly the
        // interface's order, so adding or reordering a parameter means changing getHanBooks
        // alongside.
        ApiFactory
                .getLearningApi()
                .getHanBooks(
                        state,
                        saveOeVersion,
                        versionCode,
                        subjectCode,
                        phaseCode,
                        gradeCode,
                        isOe,
                        userId
                )
                .subscribe(subscriber);
    }

    @Override
    public void fetchGrades(String versionOfOe, String useVersion, ApiSubscriber<Entity<List<GradeList.Grade>>> subscriber) {
        ApiFactory
                .getPlatformApi()
                .getGradeList(null)
                .subscribe(subscriber);
    }
}

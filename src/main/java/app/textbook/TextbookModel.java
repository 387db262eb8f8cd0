/*
 * Contract for textbook selection data: the available versions, the books matching a version,
 * subject, phase and grade, and the grade list. Every method reports through its subscriber rather
 * than returning data, so results and errors arrive only through it.
 */
package app.textbook;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.VersionListBean;

import java.util.List;

public interface TextbookModel {
    void fetchVersions(String showOeVersion, String showCataVersion, String studentId, ApiSubscriber<Entity<List<VersionListBean>>> subscriber);

    void fetchHanBooks(int state, int saveOeVersion, String versionCode, String subjectCode, String phaseCode, String gradeCode, String isOe, String userId, ApiSubscriber<Entity<EList<HanBookBean>>> subscriber);

    void fetchGrades(String versionOfOe, String useVersion, ApiSubscriber<Entity<List<GradeList.Grade>>> subscriber);
}

/*
 * Builds platform API observables for catalog details, question catalogs, knowledge points and
 * tags, but does not subscribe to them. Each method only forwards its arguments and returns the
 * Observable, so nothing is sent until the caller subscribes. No method here holds state or checks
 * its inputs.
 */
package app.question.catalog;

import app.observable.Observable;
import app.network.ApiFactory;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CatalogDetail;
import com.velrevex.lib_common.bean.QuestionCatalog;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.bean.question.Knowledge;

import java.util.List;

public class QuestionCatalogModel {

    public QuestionCatalogModel() {
    }

    public Observable<Entity<List<CatalogDetail>>> fetchCatalogDetails(int bookId) {
        return ApiFactory.getPlatformApi().getCatalogDetails(bookId);
    }

    /**
     * 获取科目课目
     *
     * @param classId
     * @param subjectId
     * @param directoryId
     * @param p
     */
    public Observable<Entity<QuestionCatalog>> fetchQuestionCatalog(int classId, int subjectId, int directoryId, int p,
                                                                    int page, int size) {
        // Arguments reach the API in the order classId, directoryId, subjectId, p, page, size.
        // This is not the order of this method's parameters, so keep it in mind when changing
        // either signature.
        return ApiFactory.getPlatformApi().getQuestionCatalog(classId, directoryId, subjectId, p, page, size);
    }

    /**
     * 获取知识点
     *
     * @param classId
     * @param subjectId
     * @param bookId
     * @param p
     */
    public Observable<Entity<List<Knowledge>>> fetchKnowledgeFiltered(int classId, int subjectId, int bookId, int p) {
        return ApiFactory.getPlatformApi().getKnowledgeList(classId, subjectId, bookId, p);
    }

    public Observable<Entity<List<Knowledge>>> fetchKnowledgeChildren(int parentId) {
        return ApiFactory.getPlatformApi().getKnowledgeChildren(parentId);
    }

    public Observable<Entity<List<TagBean>>> fetchTags() {
        return ApiFactory.getPlatformApi().getTags();
    }

    public Observable<Entity<EList<TagBean>>> fetchTagPage(int pageNo) {
        // Despite the method name, this calls getSubjectList with the page number, and the result
        // comes back as an EList page of TagBean.
        return ApiFactory.getPlatformApi().getSubjectList(pageNo);
    }
}

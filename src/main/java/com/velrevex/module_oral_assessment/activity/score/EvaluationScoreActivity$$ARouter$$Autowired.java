/*
 * Copies the launch Intent's extras into the public fields of an EvaluationScoreActivity. inject
 * casts the target, reads each value under the key that EvaluationScoreActivity.createIntent
 * writes, with the same spellings, and assigns it straight to the matching field. It also looks up
 * ARouter's SerializationService and keeps it in a field before reading any extra.
 */
package com.velrevex.module_oral_assessment.activity.score;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationScoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationScoreActivity substitute = (EvaluationScoreActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookid");
    substitute.classId = substitute.getIntent().getStringExtra("classid");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonid");
    substitute.resourceId = substitute.getIntent().getStringExtra("resourseid");
    substitute.contentType = substitute.getIntent().getStringExtra("cotenttype");
    substitute.watchCourse = (com.velrevex.lib_common.bean.WatchCourseBean) substitute.getIntent().getParcelableExtra("resourseid");
  }
}

/*
 * Injects the launch Intent's "title" and "subjectId" extras into the public fields of the
 * CourseListActivity passed to inject.
 */
package com.velrevex.module_home.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        CourseListActivity substitute = (CourseListActivity) target;

        substitute.title = substitute.getIntent().getStringExtra("title");

        // The field's current value is the default, so a missing extra leaves subjectId at 0 and
        // the course list is not loaded.
        substitute.subjectId = substitute.getIntent().getIntExtra("subjectId", substitute.subjectId);
    }
}

/*
 * Copies the launching Intent's extras into the activity's public fields when ARouter injects it:
 * the question name, three ints and two booleans. Each int and boolean read passes the field's
 * current value as the default, so the field's initial value stays when that extra is absent,
 * while the name is taken straight from getStringExtra.
 */
package com.velrevex.module_questions.ui.exercise.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExericiseDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExericiseDetailActivity substitute = (ExericiseDetailActivity) target;
        substitute.questionName = substitute.getIntent().getStringExtra("questionName");
        substitute.questionId = substitute.getIntent().getIntExtra("questionId", substitute.questionId);
        substitute.questionType = substitute.getIntent().getIntExtra("questionType", substitute.questionType);
        // The extra key is "nianjiId" even though the field is gradeId, so callers must put the
        // value under that key.
        substitute.gradeId = substitute.getIntent().getIntExtra("nianjiId", substitute.gradeId);
        substitute.done = substitute.getIntent().getBooleanExtra("isDone", substitute.done);
        substitute.knowledgeMode = substitute.getIntent().getBooleanExtra("questionKnowledge", substitute.knowledgeMode);
    }

}

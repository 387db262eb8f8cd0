package com.velrevex.module_class.ui.fragment.subjectcomplete;

import com.velrevex.lib_common.ui.mvp.BasePresenter;

/**
 * Has no logic of its own. Its view type is the fragment itself.
 */
public class SubjectCompletePresenter extends BasePresenter<SubjectCompleteFragment> {
}

/*
 * A presenter with no members, typed on Object as its view.
 */
package com.velrevex.module_oral_assessment.activity.search;

import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class OralSearchPresenter extends BasePresenter<Object> {
}

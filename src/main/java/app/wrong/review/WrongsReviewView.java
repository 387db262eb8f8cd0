/*
 * Joins the wrong-list callbacks with BaseView and FailView and adds no methods.
 */
package app.wrong.review;

import app.wrong.list.WrongsView;

import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

public interface WrongsReviewView extends WrongsView, FailView, BaseView {

}

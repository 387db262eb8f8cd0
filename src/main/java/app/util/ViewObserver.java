/*
 * Subscriber base that ties a network call to a view. It shows the view's network dialog on
 * subscribe, hides it on completion, and shows the error message as a toast on failure. Subclasses
 * handle the data, and the parent receives the view's base activity.
 */
package app.util;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.ui.mvp.BaseView;

import app.network.ApiSubscriber;
import app.call.CallEmitter;

public abstract class ViewObserver<E extends Entity> extends ApiSubscriber<E> {

    public BaseView view;

    public ViewObserver(BaseView view) {
        super(view.bindBaseActivity());
        this.view = view;
    }

    @Override
    public void onSubscribe(CallEmitter emitter) {
        super.onSubscribe(emitter);
        view.showNetworkDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view.hideNetworkDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        view.showToast(throwable.getMessage());
    }
}

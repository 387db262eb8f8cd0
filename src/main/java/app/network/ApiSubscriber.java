package app.network;

import androidx.fragment.app.FragmentActivity;

import app.call.CallEmitter;
import app.observable.Observer;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.base.BaseFragment;

/**
 * Receives one API reply. A successful Entity (and any other reply) goes to onSuccess; a reply that
 * asks to log in again goes to the activity's onNeedToRelogin; one that asks for education-cloud
 * authorisation comes to onError as a CertUrlException; any other failure code comes to onError
 * with the server's message. The call is disposed with the activity, and with showProgress the
 * activity's waiting dialog shows while the call runs.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {
    private BaseActivity activity;
    private BaseFragment fragment;
    private final boolean showProgress;

    public ApiSubscriber(BaseActivity activity) {
        this(activity, false);
    }

    public ApiSubscriber(BaseActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public ApiSubscriber(BaseFragment fragment) {
        this(fragment, false);
    }

    public ApiSubscriber(BaseFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    public abstract void onSuccess(T t);

    private BaseActivity activity() {
        if (activity == null && fragment != null) {
            FragmentActivity host = fragment.getActivity();
            if (host instanceof BaseActivity) {
                activity = (BaseActivity) host;
            }
        }
        return activity;
    }

    @Override
    public void onSubscribe(CallEmitter callEmitter) {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.addDispose(callEmitter);
            if (showProgress) {
                activity.showProgress();
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!(t instanceof Entity) || ((Entity) t).isSuccess()) {
            onSuccess(t);
            return;
        }
        Entity entity = (Entity) t;
        if (entity.isNeedToRelogin() && activity() != null) {
            activity().onNeedToRelogin(entity.getMsg());
        } else if (entity.isNeedToEduYunAuth()) {
            Object data = entity.getData();
            onError(new CertUrlException(entity.getMsg(), data instanceof UserInfo ? ((UserInfo) data).getCertUrl() : null));
        } else {
            onError(new Exception(entity.getMsg()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        if (showProgress && activity() != null) {
            activity().hideProgress();
        }
    }
}

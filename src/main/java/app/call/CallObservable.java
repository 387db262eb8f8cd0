package app.call;

import c.e.a.f_2;

import app.CallFactory;

import app.observable.Observable;
import app.observable.Observer;
import app.thread.ThreadUtils;

import h.a0;
import h.c0;
import h.e_2;
import h.x;

import java.net.UnknownServiceException;

/**
 * Runs one HTTP call per subscribe on callThread and parses on callbackThread. All observer
 * callbacks are posted to subscribeThread.
 */
public class CallObservable<T> implements Observable<T> {
    public int callThread = 3;
    public int callbackThread = 3;
    public f_2 converter;
    public x client;
    public CallFactory callFactory;
    public int subscribeThread = 1;
    public ServiceMethod serviceMethod;
    public CallEmitter emitter;
    public a0 requestBody;

    public CallObservable(x okHttpClient, ServiceMethod serviceMethod) {
        this.serviceMethod = serviceMethod;
        this.converter = serviceMethod.retrofit.converter;
        this.callFactory = serviceMethod.callFactory;
        this.client = okHttpClient;
    }

    public Observable<T> setRequestBody(a0 request) {
        this.requestBody = request;
        return this;
    }

    @Override
    public void subscribe(Observer<T> observer) {
        // Each subscribe builds a fresh call and a fresh emitter from the current requestBody.
        final e_2 newCall = this.client.s(this.requestBody);
        this.emitter = new CallEmitter(observer, newCall);
        // onSubscribe is posted to subscribeThread, the same thread that delivers results and
        // errors.
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                CallObservable.this.emitter.start();
            }
        });
        ThreadUtils.execute(this.callThread, new Runnable() {
            public void run() {
                try {
                    final c0 response = newCall.m();
                    // Any status other than 200, including other 2xx codes, becomes an
                    // UnknownServiceException carrying the body text.
                    if (response.F() != 200) {
                        throw new UnknownServiceException(response.j().string());
                    } else if (CallObservable.this.callbackThread == CallObservable.this.callThread) {
                        CallObservable.this.parseResponse(response);
                    } else {
                        ThreadUtils.execute(CallObservable.this.callbackThread, new Runnable() {
                            public void run() {
                                CallObservable.this.parseResponse(response);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network failures, non-200 statuses and exceptions thrown here all reach the
                    // observer through onError.
                    CallObservable.this.dispatchError(e);
                }
            }
        });
    }

    /**
     * A missing body is passed on as null. Conversion failures go to onError, never onNext.
     */
    public final void parseResponse(c0 response) {
        String string = null;
        try {
            if (response.j() != null) {
                string = response.j().string();
            }
            // the call factory post-processes the raw body before it is converted
            String resolveUrl = this.callFactory.resolveUrl(this.serviceMethod.getUrl(), string);
            dispatchSuccess(this.converter.l(resolveUrl, this.serviceMethod.responseType));
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    /**
     * The observer always sees onComplete right after onError.
     */
    public final void dispatchError(final Throwable th) {
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                CallObservable.this.emitter.error(th);
                CallObservable.this.emitter.complete();
            }
        });
    }

    /**
     * onNext is followed at once by onComplete, so a call yields at most one value.
     */
    public final void dispatchSuccess(final T t) {
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                CallObservable.this.emitter.next(t);
                CallObservable.this.emitter.complete();
            }
        });
    }
}

/*
 * Runs one prepared OkHttp request and reports its outcome to a subscriber through a CallEmitter.
 * subscribe creates the call and emitter, posts onSubscribe to the subscribe thread and runs the
 * blocking call on the call thread. A non-200 response becomes an error; otherwise the body is
 * parsed, passed through the call factory and converted with Gson to the service method's response
 * type. Parsing runs on the call thread, or is reposted to the callback thread when the two
 * differ. Results and errors are always delivered on the subscribe thread, each followed by
 * complete, and subscribe sends whatever request setRequestBody stored.
 */
package app.call;

import com.google.gson.Gson;

import app.CallFactory;

import app.observable.Observable;
import app.observable.Observer;
import app.thread.ThreadUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.net.UnknownServiceException;

public class CallObservable<T> implements Observable<T> {
    /**
     * Thread ids passed to ThreadUtils.execute; with call and callback both 3, parsing stays on
     * the call thread rather than being reposted.
     */
    public int callThread = 3;
    public int callbackThread = 3;
    public Gson converter;
    public OkHttpClient client;
    public CallFactory callFactory;
    public int subscribeThread = 1;
    public ServiceMethod serviceMethod;
    /**
     * Holds the emitter from the latest subscribe; the public one-argument parse and dispatch
     * methods deliver through it.
     */
    public CallEmitter emitter;
    public Request requestBody;

    public CallObservable(OkHttpClient okHttpClient, ServiceMethod serviceMethod) {
        this.serviceMethod = serviceMethod;
        this.converter = serviceMethod.retrofit.converter;
        this.callFactory = serviceMethod.callFactory;
        this.client = okHttpClient;
    }

    public Observable<T> setRequestBody(Request request) {
        this.requestBody = request;
        return this;
    }

    @Override
    public void subscribe(Observer<T> observer) {
        final Call newCall = this.client.newCall(this.requestBody);
        final CallEmitter callEmitter = new CallEmitter(observer, newCall);
        this.emitter = callEmitter;
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                callEmitter.start();
            }
        });
        ThreadUtils.execute(this.callThread, new Runnable() {
            public void run() {
                try {
                    final Response response = newCall.execute();
                    if (response.code() != 200) {
                        // Any status other than 200, including other 2xx codes, is reported as an
                        // error whose message is the response body text.
                        throw new UnknownServiceException(response.body().string());
                    } else if (CallObservable.this.callbackThread == CallObservable.this.callThread) {
                        CallObservable.this.parseResponse(response, callEmitter);
                    } else {
                        ThreadUtils.execute(CallObservable.this.callbackThread, new Runnable() {
                            public void run() {
                                CallObservable.this.parseResponse(response, callEmitter);
                            }
                        });
                    }
                } catch (Exception e) {
                    CallObservable.this.dispatchError(e, callEmitter);
                }
            }
        });
    }

    public final void parseResponse(Response response) {
        parseResponse(response, this.emitter);
    }

    /**
     * The body is read once; a missing body gives a null string, which is still passed to
     * resolveUrl. Any read, resolve or Gson failure is routed to dispatchError instead of success.
     */
    private void parseResponse(Response response, final CallEmitter callEmitter) {
        String string = null;
        try {
            if (response.body() != null) {
                string = response.body().string();
            }
            // the call factory post-processes the raw body before it is converted
            String resolveUrl = this.callFactory.resolveUrl(this.serviceMethod.getUrl(), string);
            dispatchSuccess(this.converter.fromJson(resolveUrl, this.serviceMethod.responseType), callEmitter);
        } catch (Exception e) {
            dispatchError(e, callEmitter);
        }
    }

    public final void dispatchError(final Throwable th) {
        dispatchError(th, this.emitter);
    }

    private void dispatchError(final Throwable th, final CallEmitter callEmitter) {
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                callEmitter.error(th);
                callEmitter.complete();
            }
        });
    }

    public final void dispatchSuccess(final T t) {
        dispatchSuccess(t, this.emitter);
    }

    private void dispatchSuccess(final T t, final CallEmitter callEmitter) {
        ThreadUtils.execute(this.subscribeThread, new Runnable() {
            public void run() {
                callEmitter.next(t);
                callEmitter.complete();
            }
        });
    }
}

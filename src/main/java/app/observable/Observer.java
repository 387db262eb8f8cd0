/*
 * Callbacks a subscriber receives: subscription with its CallEmitter, values, errors and
 * completion.
 */
package app.observable;

import app.call.CallEmitter;

public interface Observer<T> {
    void onSubscribe(CallEmitter callEmitter);
    void onComplete();
    void onError(Throwable throwable);
    void onNext(T t);
}

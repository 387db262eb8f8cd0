/*
 * Relays one HTTP call's lifecycle events to an observer; once dispose clears the observer and
 * cancels the call, later start, next, error and complete calls do nothing.
 */
package app.call;

import app.observable.Observer;

import okhttp3.Call;

public class CallEmitter {
    public Observer observer;
    public Call call;

    public CallEmitter(Observer observer, Call call) {
        this.observer = observer;
        this.call = call;
    }

    public void dispose() {
        // The observer is cleared before cancelling, so results already queued on other threads
        // are dropped.
        this.observer = null;
        this.call.cancel();
    }

    public void complete() {
        if (this.observer != null) {
            this.observer.onComplete();
        }
    }

    public void error(Throwable th) {
        if (this.observer != null) {
            this.observer.onError(th);
        }
    }

    public <T> void next(T t) {
        if (this.observer != null) {
            this.observer.onNext(t);
        }
    }

    public void start() {
        if (this.observer != null) {
            this.observer.onSubscribe(this);
        }
    }
}

/*
 * Source that delivers values of type T to each Observer passed to subscribe.
 */
package app.observable;

public interface Observable<T> {
    void subscribe(Observer<T> observer);
}

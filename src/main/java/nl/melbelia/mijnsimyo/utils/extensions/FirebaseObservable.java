/*
 * Wraps an RxJava Observable so that every error reaching subscribe is first reported to the
 * analytics tracker with the screen name, then passed to the caller's error consumer. subscribeOn
 * and observeOn replace the wrapped observable and return the same wrapper, so they must be
 * chained before subscribe to take effect.
 */
package nl.melbelia.mijnsimyo.utils.extensions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;

public class FirebaseObservable<T> {

    private Observable<T> observable;
    private String screenName;

    FirebaseObservable(Observable<T> observable, String screen) {
        this.observable = observable;
        screenName = screen;
    }

    public final FirebaseObservable<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }

    public final FirebaseObservable<T> observeOn(Scheduler scheduler) {
        observable = observable.observeOn(scheduler);
        return this;
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, throwable -> {
            // A null screen name skips the report; onError still runs.
            if (screenName != null) {
                FirebaseAnalyticsTracker.INSTANCE.ApiError(throwable, screenName);
            }
            onError.accept(throwable);
        });
    }
}

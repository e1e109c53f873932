/*
 * Process-wide event bus built on one serialized PublishSubject. send may be called from any
 * thread, and each event reaches only the subscribers already listening; nothing is replayed to
 * later ones.
 */
package fr.peldatec.app.presentation.common.executors;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app-wide event bus: what is sent reaches every current subscriber.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void send(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}

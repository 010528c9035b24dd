// Stand-in for com.jaydenxiao.common (a library no registry serves): keeps one owner's bus registrations
// and subscriptions so that clear() ends them all together.
package com.jaydenxiao.common.baserx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final Map<Observable<?>, String> mObservables = new HashMap<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /** Subscribes action to the bus events posted under eventName; they arrive on the main thread. */
    public <T> void on(String eventName, Action1<T> action) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(observable, eventName);
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<Observable<?>, String> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getValue(), entry.getKey());
        }
        mObservables.clear();
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}

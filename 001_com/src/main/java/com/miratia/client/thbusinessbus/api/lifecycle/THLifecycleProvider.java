package com.miratia.client.thbusinessbus.api.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Turns an owner's lifecycle into a stream of Lifecycle.Event for Rx chains. The subject keeps
 * the latest event, so a new subscriber learns the current state at once; the owner's events up
 * to its current state are delivered when the provider is created.
 */
public class THLifecycleProvider implements LifecycleObserver {

    private final BehaviorSubject<Lifecycle.Event> mSubject = BehaviorSubject.create();

    public THLifecycleProvider(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        mSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Every lifecycle event of the owner, starting with the latest one.
     */
    public BehaviorSubject<Lifecycle.Event> getSubject() {
        return mSubject;
    }

    /**
     * Ends the stream (completes it) when the owner is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(mSubject.filter(new Predicate<Lifecycle.Event>() {
                    @Override
                    public boolean test(Lifecycle.Event event) {
                        return event == Lifecycle.Event.ON_DESTROY;
                    }
                }));
            }
        };
    }

    /**
     * Holds each item until the owner's latest event is lifecycleEvent: passed on at once when the
     * owner is there already (e.g. resumed), otherwise when it next gets there.
     */
    public <T> ObservableTransformer<T, T> doOnLifecycle(final Lifecycle.Event lifecycleEvent) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.delay(new Function<T, ObservableSource<Lifecycle.Event>>() {
                    @Override
                    public ObservableSource<Lifecycle.Event> apply(T t) {
                        return mSubject.filter(new Predicate<Lifecycle.Event>() {
                            @Override
                            public boolean test(Lifecycle.Event event) {
                                return event == lifecycleEvent;
                            }
                        }).take(1);
                    }
                });
            }
        };
    }
}

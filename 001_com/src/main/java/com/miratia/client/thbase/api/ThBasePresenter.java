/*
 * Base presenter that collects RxJava subscriptions in one CompositeDisposable so they can be
 * cancelled together; as a LifecycleObserver it can be registered with a lifecycle owner.
 */
package com.miratia.client.thbase.api;

import android.arch.lifecycle.LifecycleObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ThBasePresenter implements LifecycleObserver {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * After this the container stays disposed: later additions are disposed at once and return
     * false.
     */
    public final void dispose() {
        compositeDisposable.dispose();
    }

    protected final boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }

    protected final boolean addDisposable(@NonNull Disposable disposable) {
        return compositeDisposable.add(disposable);
    }

    protected final boolean addDisposables(@NonNull Disposable... disposables) {
        return compositeDisposable.addAll(disposables);
    }

    protected boolean removeDisposable(@NonNull Disposable disposable) {
        return compositeDisposable.remove(disposable);
    }

    /**
     * Unlike removeDisposable, this takes the disposable out without disposing it.
     */
    protected boolean deleteDisposable(@NonNull Disposable disposable) {
        return compositeDisposable.delete(disposable);
    }

    /**
     * Disposes the current members but keeps the container usable, unlike dispose.
     */
    protected void clearDisposables() {
        compositeDisposable.clear();
    }

    protected int disposablesSize() {
        return compositeDisposable.size();
    }
}

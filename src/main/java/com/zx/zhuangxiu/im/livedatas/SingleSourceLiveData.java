/*
 * Mirrors whichever source LiveData was last passed to setSource. It observes that source only
 * while it has active observers, and setSource moves the shared observer from the old source to
 * the new one.
 */
package com.zx.zhuangxiu.im.livedatas;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> lastSource;
    private T lastData;

    public void setSource(LiveData<T> newSource) {
        LiveData<T> lastSource = this.lastSource;
        if (lastSource == newSource) {
            return;
        }

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
        this.lastSource = newSource;

        if (hasActiveObservers()) {
            this.lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }

    private final Observer<T> observer = new Observer<T>() {

        @Override
        public void onChanged(@Nullable T t) {
            // A source resends its current value on each observeForever, so without this check
            // re-attaching would repeat the same object. null always passes, and lastData is kept
            // across source switches.
            if (t != null && t == lastData) {
                return;
            }
            lastData = t;
            setValue(t);
        }
    };
}

/*
 * Keeps one process-wide map from string keys to non-sticky LiveData channels. with() creates a
 * channel on a key's first request and returns that same instance afterwards, so senders and
 * observers meet by key. The type argument is only an unchecked cast, so callers using one key
 * with different classes share one channel.
 */
package com.zx.zhuangxiu.im.livedatas;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        BusMutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new BusMutableLiveData<>();
            bus.put(key, liveData);
        }
        return (BusMutableLiveData<T>) liveData;
    }

    public BusMutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * Hands an observer only the values set after it subscribed.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {

        private int version;
        private final Map<Observer<? super T>, ObserverWrapper> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // Raised before super.setValue dispatches, so wrappers compare against the new number.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // LiveData removes observers by the registered wrapper, as when an owner is destroyed;
            // this branch unwraps it and drops the map entry too.
            if (observer instanceof BusMutableLiveData.ObserverWrapper) {
                wrappers.remove(((ObserverWrapper) observer).observer);
                super.removeObserver(observer);
                return;
            }
            ObserverWrapper wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        private ObserverWrapper wrap(Observer<? super T> observer) {
            // Keeps one wrapper per observer, so removeObserver can find it again.
            ObserverWrapper wrapper = wrappers.get(observer);
            if (wrapper == null) {
                wrapper = new ObserverWrapper(observer);
                wrappers.put(observer, wrapper);
            }
            return wrapper;
        }

        private class ObserverWrapper implements Observer<T> {

            private final Observer<? super T> observer;
            private int lastVersion = version;

            ObserverWrapper(Observer<? super T> observer) {
                this.observer = observer;
            }

            @Override
            public void onChanged(T t) {
                // A value present at subscription is skipped: with version 3, a new wrapper starts
                // at 3 and ignores the first dispatch; the next setValue makes the version 4 and
                // is delivered.
                if (lastVersion >= version) {
                    return;
                }
                lastVersion = version;
                observer.onChanged(t);
            }
        }
    }
}

// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime, not served here; no data-binding
// compiler runs). The members that the checked-in binding classes call: finding the bound views by their tags and
// ids, requesting a rebind that runs on the main thread, and observing LiveData through the lifecycle owner, so a
// value set later is pushed to the views. A rebind waits while the owner is not yet started, as the library's does.
// Nobody listens to property changes of a binding itself, so notifyPropertyChanged has nothing to tell.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {

    private final View mRoot;
    private final LiveDataListener[] mLiveDataListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveDataListeners = new LiveDataListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLiveDataListeners) {
            if (listener != null) {
                listener.stop();
                listener.start();
            }
        }
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is posted to a main-looper Handler; on API 16 and up the library posts a
        // Choreographer frame callback instead.
        mHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener old = mLiveDataListeners[localFieldId];
        if (old != null && old.target == observable) {
            return false;
        }
        if (old != null) {
            old.stop();
        }
        // A null observable with no old listener still returns true here; the library returns
        // false when there was nothing to unregister.
        mLiveDataListeners[localFieldId] = observable == null ? null : new LiveDataListener(localFieldId, observable);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (!mInLiveDataRegisterObserver && onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** Views by slot: the root by its "layout/..._0" tag, views with expressions by "binding_N", others by id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is ignored, so views of included layouts get no slots here, unlike the library.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && isRoot && ((String) tag).startsWith("layout")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected static class IncludedLayouts {
    }

    /**
     * As an inner class this listener holds its binding strongly; the library's listener reaches
     * the binding through a weak reference.
     */
    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
            start();
        }

        @SuppressWarnings("unchecked")
        void start() {
            if (mLifecycleOwner != null) {
                mInLiveDataRegisterObserver = true;
                try {
                    ((LiveData<Object>) target).observe(mLifecycleOwner, this);
                } finally {
                    mInLiveDataRegisterObserver = false;
                }
            }
        }

        void stop() {
            target.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }
}

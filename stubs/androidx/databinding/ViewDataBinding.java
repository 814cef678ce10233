// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. It holds only the members that the project calls.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the generated binding classes. A change (a set variable, an observed field or LiveData)
 * marks the binding dirty and schedules executeBindings for the next frame, before that frame is
 * drawn; executePendingBindings applies it at once.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /**
     * View tag key under which a root view keeps its binding. The runtime's R.id.dataBinding is not
     * here; this id is in the app's package range but of type 0, which no resource gets.
     */
    private static final int BINDING_TAG = 0x7f000001;

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Choreographer mChoreographer;
    private final Choreographer.FrameCallback mFrameCallback = frameTimeNanos -> rebind();
    private final View.OnAttachStateChangeListener mRootAttached = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private StartListener mStartListener;

    /** The component is not kept: no binding in the project reads it. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Nor is it checked: the library's constructor throws IllegalArgumentException for an
        // argument that is not a DataBindingComponent, while this stub accepts any object.
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mChoreographer = Choreographer.getInstance();
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** Marks what depends on the observed local field dirty; true when a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Keeps this binding in the root view's tag, where DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view != null ? view.getTag(BINDING_TAG) : null;
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Schedules executePendingBindings for the next frame. With a lifecycle owner that is not yet
     * started, nothing is scheduled: the bindings are applied when it starts.
     */
    protected void requestRebind() {
        // The library first hands the request to the binding that includes this one, so an
        // included layout rebinds with its parent; this stub keeps no such link, and every
        // binding, included or not, posts its own frame callback.
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mChoreographer.postFrameCallback(mFrameCallback);
    }

    private void rebind() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!mRoot.isAttachedToWindow()) {
            // Applied when the root is attached, still before it is drawn.
            mRoot.removeOnAttachStateChangeListener(mRootAttached);
            mRoot.addOnAttachStateChangeListener(mRootAttached);
            return;
        }
        executePendingBindings();
    }

    /** Applies the pending changes now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // Called from within executeBindings: the change is applied by a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // The library notifies its rebind callbacks here, and one of them may halt the pass; this
        // stub has none, so executeBindings always runs once bindings are pending.
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observes the LiveData of the layout while this owner is at least started, and applies pending
     * bindings each time it starts. Null stops LiveData observation.
     */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartListener == null) {
                mStartListener = new StartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Makes local field localFieldId observe this Observable (null: nothing); its property changes
     * reach onFieldChange. Returns whether the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, @Nullable Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    /** As updateRegistration, for LiveData, which is observed only with a lifecycle owner. */
    protected boolean updateLiveDataRegistration(int localFieldId, @Nullable LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, true);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistration(int localFieldId, Object observable, boolean liveData) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            return listener != null && listener.setTarget(null);
        }
        if (listener == null) {
            listener = liveData ? new LiveDataListener(this, localFieldId) : new PropertyListener(this, localFieldId);
            listener.setLifecycleOwner(mLifecycleOwner);
            mLocalFieldObservers[localFieldId] = listener;
        } else if (listener.mTarget == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData hands over its current value while it is being registered: that is no change.
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Finds the views of the layout under root: the root (tag "layout/name_0") and the views tagged
     * "binding_N" go to index 0 and N, views whose id is in viewsWithIds to the index given there,
     * and included data binding layouts listed in includes are bound and stored at their index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String tagName = (String) tag;
            if (isRoot && tagName.startsWith("layout")) {
                index = parseTagInt(tagName, tagName.lastIndexOf('_') + 1);
            } else if (tagName.startsWith("binding_")) {
                index = parseTagInt(tagName, "binding_".length());
            }
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (index >= 0 && bindInclude(bindingComponent, child, bindings, includes, index)) {
                    continue;
                }
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Binds child when it is the root of a layout included in the view at parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        if (includes == null || includes.layouts[parentIndex] == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith("layout/") || underscore < 0) {
            return false;
        }
        String name = tag.substring("layout/".length(), underscore);
        String[] layouts = includes.layouts[parentIndex];
        // The library matches only child tags ending in "_0", searches onward from the include it
        // matched last and binds a merge include from all its root views; this stub takes the
        // first entry with the name each time and binds the single child.
        for (int i = 0; i < layouts.length; i++) {
            if (layouts[i].equals(name)) {
                int index = includes.indexes[parentIndex][i];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][i]);
                }
                return true;
            }
        }
        return false;
    }

    /** The number from index on in tag, or -1 when it is not a number. */
    private static int parseTagInt(String tag, int index) {
        if (index <= 0 || index >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = index; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("bindingComponent must be a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // The library falls back to Resources.getColor below API 23, where Context.getColor does
        // not exist; this stub always calls Context.getColor.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The data binding layouts included in a layout, by the binding index of their parent view. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Applies pending bindings when the lifecycle owner starts. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (event == Lifecycle.Event.ON_START && binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Watches the object of one local field for the binding. The binding is held weakly, so that a
     * long-lived observable does not keep it; once it is gone the listener lets go of its target.
     */
    private abstract static class FieldListener {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        Object mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        abstract void observe(Object target);

        abstract void stopObserving(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        /** Observes target instead of the current one; returns whether there was one. */
        boolean setTarget(Object target) {
            Object old = mTarget;
            if (old != null) {
                stopObserving(old);
            }
            mTarget = target;
            if (target != null) {
                observe(target);
            }
            return old != null;
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                setTarget(null);
            } else if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void observe(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void stopObserving(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** A LiveData change reaches onFieldChange with field id 0 (BR._all). */
    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        private LifecycleOwner mOwner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        @SuppressWarnings("unchecked")
        void observe(Object target) {
            if (mOwner != null) {
                ((LiveData<Object>) target).observe(mOwner, this);
            }
        }

        @Override
        void stopObserving(Object target) {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget != null) {
                stopObserving(mTarget);
            }
            mOwner = owner;
            if (mTarget != null) {
                observe(mTarget);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(mTarget, 0);
        }
    }
}

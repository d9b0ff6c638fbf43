/*
 * The binding maps the inflated tree into a two-slot array, stores the title bar's binding, makes
 * itself that binding's container, tags the root and invalidates. All later calls first touch
 * mDirtyFlags under the object's lock and then forward to titleBar, the only part with anything to
 * bind.
 */
package com.example.integrationproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.integrationproject.R;

/**
 * Binding for the kt_languageset layout. Every view reference is captured once at construction,
 * and the included title bar gets a binding of its own. The layout binds no variables or
 * expressions, so the binding work only clears its dirty flag and runs the title bar's.
 */
public class KtLanguagesetBindingImpl extends KtLanguagesetBinding  {

    /**
     * The root (slot 0) includes titlber directly, its binding going to slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 the root, 1 the titleBar binding; no other view is captured.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"titlber"},
            new int[] {1},
            new int[] {R.layout.titlber});
        // Left empty: the layout has no id-mapped views, so mapBindings fills only the root and
        // include slots.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    /**
     * All bits set until invalidateAll sets 0x1; executeBindings brings it to 0, the only value
     * hasPendingBindings treats as idle.
     */
    private long mDirtyFlags = -1L;

    public KtLanguagesetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private KtLanguagesetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.integrationproject.databinding.TitlberBinding) bindings[1]
            );
        // Links titleBar to this binding so its rebind requests are routed through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in titleBar keeps this binding pending even when its own flag is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before titleBar runs, so a request made during that pass is kept rather than
            // erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}

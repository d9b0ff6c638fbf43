/*
 * Builds the concrete title bar binding. mapBindings fills a four-slot array with the root at slot
 * 0 and the three text views at slots 1 to 3, and the private constructor casts these into the
 * base class's fields. One dirty bit marks a pending rebind: invalidateAll sets it and schedules
 * the rebind, and executeBindings only clears it. A containing binding, such as the style
 * selection one, drives it through invalidateAll, hasPendingBindings and its own binding pass.
 */
package com.example.integrationproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.integrationproject.R;

/**
 * Binding for the titlber layout. Every view reference is captured once at construction. The
 * layout binds no variables or expressions, so the binding work only clears its dirty flag.
 */
public class TitlberBindingImpl extends TitlberBinding  {

    /**
     * Null because the layout pulls in no included layouts needing their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_content, 2);
        sViewsWithIds.put(R.id.title_right, 3);
    }

    /**
     * All ones at first, so the binding reports pending work until its first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TitlberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitlberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags the root with this binding, so that binding the same view again finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

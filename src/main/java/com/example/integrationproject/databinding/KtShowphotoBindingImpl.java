/*
 * Constructing the binding runs mapBindings over the inflated tree into twelve slots and casts
 * them into the base class's eleven fields. It then connects the title bar as a contained binding,
 * tags the root and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each deal with this binding's flag under synchronized(this) and then repeat
 * the call on the title bar.
 */
package com.example.integrationproject.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.integrationproject.R;

/**
 * Binding for the kt_showphoto layout. Every view reference is captured once at construction, and
 * the included title bar gets a binding of its own. The layout binds no variables or expressions,
 * so the binding work only clears its dirty flag and runs the title bar's.
 */
public class KtShowphotoBindingImpl extends KtShowphotoBinding  {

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
        // Twelve slots: 0 root, 1 title bar binding, 2 to 11 the ten id-mapped views; the same 12
        // goes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"titlber"},
            new int[] {1},
            new int[] {R.layout.titlber});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_scan, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.large_image, 6);
        sViewsWithIds.put(R.id.ll_aiscan, 7);
        sViewsWithIds.put(R.id.ll_edit, 8);
        sViewsWithIds.put(R.id.scan_question, 9);
        sViewsWithIds.put(R.id.scan_view, 10);
        sViewsWithIds.put(R.id.text_desc, 11);
    }

    /**
     * Every bit set at first; invalidateAll leaves only 0x1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public KtShowphotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private KtShowphotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout, so changing a view's type
        // there without changing it here throws ClassCastException at construction; the title bar
        // from slot 1 is passed last to match the base parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.example.integrationproject.databinding.TitlberBinding) bindings[1]
            );
        // Makes this binding the title bar's container, so rebinds it asks for are scheduled
        // through this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // Last step, so the first rebind is scheduled only after the fields, child link and tag
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id reports success and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}

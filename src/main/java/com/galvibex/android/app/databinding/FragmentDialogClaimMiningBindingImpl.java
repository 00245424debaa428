/*
 * Concrete binding for the mining claim dialog. mapBindings collects the views with ids from the
 * inflated tree into slots. The private constructor passes the needed slots to the parent, clears
 * the tag on the CoordinatorLayout root, attaches the binding and calls invalidateAll. A later
 * executeBindings only clears the dirty flag, because no data is bound.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentDialogClaimMiningBindingImpl extends FragmentDialogClaimMiningBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four ids take slots 1 to 4 after the root in slot 0, which is why mapBindings gets
        // an array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minedAmount, 1);
        sViewsWithIds.put(R.id.minedIcon, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public FragmentDialogClaimMiningBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentDialogClaimMiningBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Follows the parent's order. The image comes from slot 2 (minedIcon), the text from slot
        // 1 (minedAmount) and the button from slot 3 (closeBtn). bindings[0] must be a
        // CoordinatorLayout for the cast below to succeed.
        super(root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent
            , (ButtonView) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the flag to 1 and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound to data, the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

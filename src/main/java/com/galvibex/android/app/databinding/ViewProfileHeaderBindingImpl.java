/*
 * Sets up the profile header layout for data binding. The static table gives each of four child
 * view ids a slot number. The public constructor has the library collect those views from the root
 * into an array. The private constructor casts the array entries and hands them to the base class.
 * When construction finishes the dirty flag is 0x1, so the binding reports pending work until
 * executeBindings clears it, and no values are ever written into the views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

public class ViewProfileHeaderBindingImpl extends ViewProfileHeaderBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the avatar, edit button, name and nickname. Slot 0 is taken by the
        // root, which is why mapBindings is asked for 5 entries.
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.avatar, 1);
        viewIdsHelper.put(R.id.editBtn, 2);
        viewIdsHelper.put(R.id.name, 3);
        viewIdsHelper.put(R.id.nickname, 4);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProfileHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewProfileHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        super(bindingComponent, root, 
            (com.galvibex.android.app.view.BezelImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer sets all 64 bits once super returns, and this call narrows them to
        // bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

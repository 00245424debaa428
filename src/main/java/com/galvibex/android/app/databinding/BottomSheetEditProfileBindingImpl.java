/*
 * Fills the edit-profile bottom sheet's fifteen view fields from the inflated tree and accepts one
 * variable without binding it. The public constructor gathers views into a fifteen-slot array via
 * mapBindings and VIEW_ID_MAP. The private constructor then passes them to the superclass, clears
 * the root's tag, attaches the binding to the root and requests a bind. setVariable takes a
 * fragment under id 3 and discards it. As a result, the dirty flag is the only state a bind pass
 * changes.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.bottom_sheet.EditProfileBottomSheetFragment;

public class BottomSheetEditProfileBindingImpl extends BottomSheetEditProfileBinding  {

    /**
     * Fourteen ids fill slots 1 to 14 and slot 0 is the root FrameLayout, so the array size passed
     * to mapBindings is 15.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.avatar, 1);
        VIEW_ID_MAP.put(R.id.addPhoto, 2);
        VIEW_ID_MAP.put(R.id.nameHeader, 3);
        VIEW_ID_MAP.put(R.id.nicknameHeader, 4);
        VIEW_ID_MAP.put(R.id.nameLabel, 5);
        VIEW_ID_MAP.put(R.id.name, 6);
        VIEW_ID_MAP.put(R.id.surnameLabel, 7);
        VIEW_ID_MAP.put(R.id.surname, 8);
        VIEW_ID_MAP.put(R.id.nicknameLabel, 9);
        VIEW_ID_MAP.put(R.id.nickname, 10);
        VIEW_ID_MAP.put(R.id.emailLayout, 11);
        VIEW_ID_MAP.put(R.id.email, 12);
        VIEW_ID_MAP.put(R.id.save, 13);
        VIEW_ID_MAP.put(R.id.userBalanceView, 14);
    }

    public BottomSheetEditProfileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }
    private BottomSheetEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameters. For example, avatar (slot 1) comes
        // second after addPhoto (slot 2), and email (slot 12) comes fourth. Each cast must match
        // both the view in that slot and the parameter type at that position.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.galvibex.android.app.view.BezelImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.galvibex.android.app.view.UserBalanceActionBar) bindings[14]
            );
        // rootLayout receives slot 0, which is the root view itself, so this clears the tag on the
        // same view that setRootTag then uses.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate marker here; hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 is recognised, and its value is cast to the fragment type; a wrong type throws
        // ClassCastException, while any other id returns false without a cast.
        boolean variableSet = true;
        // The variable is accepted but not bound to any view
        if (3 == variableId) {
            EditProfileBottomSheetFragment parent = (EditProfileBottomSheetFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this write consistent with the locked read in
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

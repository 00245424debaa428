/*
 * Fills the enter-draw bottom sheet's fifteen view fields from the inflated tree, without binding
 * any data. The public constructor uses mapBindings with VIEW_ID_MAP to collect the views into a
 * fifteen-slot array. The private constructor casts each slot into the superclass parameter at its
 * position and invalidates the binding. No variables are declared. As a result, setVariable
 * accepts anything and executeBindings only resets the dirty flag.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class BottomSheetEnterDrawBindingImpl extends BottomSheetEnterDrawBinding  {

    /**
     * Slots 1 to 14 are the id'd views and slot 0 is the root, hence the 15 passed to mapBindings.
     * Slot 1 (descriptionEnterDraw) later becomes the enterDrawDescription field.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.descriptionEnterDraw, 1);
        VIEW_ID_MAP.put(R.id.editText, 2);
        VIEW_ID_MAP.put(R.id.balance, 3);
        VIEW_ID_MAP.put(R.id.insufficientBalanceText, 4);
        VIEW_ID_MAP.put(R.id.deleteBtn, 5);
        VIEW_ID_MAP.put(R.id.description, 6);
        VIEW_ID_MAP.put(R.id.button1, 7);
        VIEW_ID_MAP.put(R.id.button1Text, 8);
        VIEW_ID_MAP.put(R.id.button2, 9);
        VIEW_ID_MAP.put(R.id.button2Text, 10);
        VIEW_ID_MAP.put(R.id.button3, 11);
        VIEW_ID_MAP.put(R.id.button3Text, 12);
        VIEW_ID_MAP.put(R.id.submitBtn, 13);
        VIEW_ID_MAP.put(R.id.closeBtn, 14);
    }

    public BottomSheetEnterDrawBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }
    private BottomSheetEnterDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor. For example, balance (slot 3) is first,
        // the root (slot 0) second, and closeBtn (slot 14) ninth. Any swap between same-typed
        // slots, such as the TextViews, compiles but binds the wrong view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[13]
            );
        // rootLayout is slot 0, the root, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // Returns true for any id and keeps nothing, because the layout has no variables.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing depends on variables, so a bind pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

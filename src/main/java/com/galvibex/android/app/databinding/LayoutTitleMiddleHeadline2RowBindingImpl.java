/*
 * Mirrors a String variable into the row's root view: setVariable with id 4 stores the text, marks
 * the binding dirty and requests a rebind, and executeBindings clears the mark, then writes the
 * text.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The middle headline title row: its root text shows the row's text (variable 4).
 */
public class LayoutTitleMiddleHeadline2RowBindingImpl extends LayoutTitleMiddleHeadline2RowBinding {

    private String mText;

    /**
     * Volatile rather than locked, so a flag raised on another thread is seen by the next
     * hasPendingBindings call.
     */
    private volatile boolean mDirty;

    public LayoutTitleMiddleHeadline2RowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public final void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 4) {
            mText = (String) variable;
            mDirty = true;
            requestRebind();
        }
        return variableId == 4 || variableId == 6;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Cleared before the write, so a setVariable that lands during setText leaves the flag
        // raised for another pass; the root must be a TextView or the cast throws.
        mDirty = false;
        ((TextView) getRoot()).setText(mText);
    }
}

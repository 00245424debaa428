/*
 * Provides the concrete binding for the promo event dialog. The constructor receives eight views
 * already located and forwards them to the base class: a frame background, a ButtonView and an
 * image view used as close controls, an image, three text views and a DialogTitleView. The static
 * table numbers the eight ids 1 to 8. Dirty state is one long under the instance lock and is zero
 * after construction.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewPromoEventDialogBindingImpl extends ViewPromoEventDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.dialogBackgroundView, 1);
        viewIdsHelper.put(R.id.dialogSubtitle, 2);
        viewIdsHelper.put(R.id.dialogTimeToEnd, 3);
        viewIdsHelper.put(R.id.dialogImage, 4);
        viewIdsHelper.put(R.id.dialogPromoBadgeView, 5);
        viewIdsHelper.put(R.id.dialogCloseBtn, 6);
        viewIdsHelper.put(R.id.dialogTitle, 7);
        viewIdsHelper.put(R.id.dialogCloseBtn2, 8);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewPromoEventDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.FrameLayout dialogBackgroundView, com.galvibex.android.app.view.button.ButtonView dialogCloseBtn, android.widget.ImageView dialogCloseBtn2, android.widget.ImageView dialogImage, android.widget.TextView dialogPromoBadgeView, android.widget.TextView dialogSubtitle, android.widget.TextView dialogTimeToEnd, com.galvibex.android.app.view.DialogTitleView dialogTitle) {
        // Arguments are forwarded in the order they arrive, which the base constructor's parameter
        // list must match. The two close controls differ in type, ButtonView and ImageView, so
        // swapping those two would not compile.
        super(bindingComponent, root, dialogBackgroundView, dialogCloseBtn, dialogCloseBtn2, dialogImage, dialogPromoBadgeView, dialogSubtitle, dialogTimeToEnd, dialogTitle);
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
            // Clearing to zero is the whole rebind: no view property is written, so
            // hasPendingBindings returns false afterwards until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}

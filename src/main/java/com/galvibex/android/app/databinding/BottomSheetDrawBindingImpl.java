/*
 * Fills the many view fields of the draw bottom sheet from the inflated layout and accepts two
 * variables without binding them. The public constructor calls mapBindings once with a 30-slot
 * array. VIEW_ID_MAP decides which slot each view with an id lands in, with slot 0 for the root.
 * The private constructor then casts those slots, in the superclass parameter order rather than in
 * slot order, and invalidates the binding. The remaining methods only manage the dirty flag, since
 * executeBindings writes nothing to the views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment;
import com.galvibex.android.app.viewModel.DrawViewModel;

public class BottomSheetDrawBindingImpl extends BottomSheetDrawBinding  {

    /**
     * Twenty-nine ids fill slots 1 to 29; adding a view means adding an entry here, raising the 30
     * passed to mapBindings and adding a matching argument below.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.contestImage, 1);
        VIEW_ID_MAP.put(R.id.contestName, 2);
        VIEW_ID_MAP.put(R.id.contestDescription, 3);
        VIEW_ID_MAP.put(R.id.contestLink, 4);
        VIEW_ID_MAP.put(R.id.entryFeeIcon, 5);
        VIEW_ID_MAP.put(R.id.entryFee, 6);
        VIEW_ID_MAP.put(R.id.endTimestamp, 7);
        VIEW_ID_MAP.put(R.id.usersCount, 8);
        VIEW_ID_MAP.put(R.id.scrollView, 9);
        VIEW_ID_MAP.put(R.id.firstPrizeTitle, 10);
        VIEW_ID_MAP.put(R.id.firstPrize, 11);
        VIEW_ID_MAP.put(R.id.prizePoolImage, 12);
        VIEW_ID_MAP.put(R.id.secondaryLayout, 13);
        VIEW_ID_MAP.put(R.id.manualContestInfoView, 14);
        VIEW_ID_MAP.put(R.id.infoLayout, 15);
        VIEW_ID_MAP.put(R.id.name, 16);
        VIEW_ID_MAP.put(R.id.description, 17);
        VIEW_ID_MAP.put(R.id.url, 18);
        VIEW_ID_MAP.put(R.id.lockedLayout, 19);
        VIEW_ID_MAP.put(R.id.continueBtn, 20);
        VIEW_ID_MAP.put(R.id.userBalanceActionBar, 21);
        VIEW_ID_MAP.put(R.id.onboardingLayout, 22);
        VIEW_ID_MAP.put(R.id.onboardingLayout1, 23);
        VIEW_ID_MAP.put(R.id.fingerAnimation1, 24);
        VIEW_ID_MAP.put(R.id.onboardingLayout2, 25);
        VIEW_ID_MAP.put(R.id.fingerAnimation2, 26);
        VIEW_ID_MAP.put(R.id.fingerAnimation3, 27);
        VIEW_ID_MAP.put(R.id.fingerAnimation4, 28);
        VIEW_ID_MAP.put(R.id.loadingView, 29);
    }

    public BottomSheetDrawBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns null in a slot whose id is not found in the inflated tree, and that
        // null then reaches the superclass field unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, VIEW_ID_MAP));
    }
    private BottomSheetDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, slot 0
        // (the root FrameLayout) comes first, while slot 20 (continueBtn) is passed sixth as a
        // ButtonView. If a cast type does not match the view in that slot, a ClassCastException is
        // thrown while the binding is built.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) bindings[24]
            , (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) bindings[26]
            , (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) bindings[27]
            , (com.galvibex.android.app.view.onboarding.NewFingerAnimationView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.galvibex.android.app.view.LoadingView) bindings[29]
            , (android.widget.FrameLayout) bindings[19]
            , (com.galvibex.android.app.view.ManualContestInfoRowView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.galvibex.android.app.view.UserBalanceActionBar) bindings[21]
            , (android.widget.TextView) bindings[8]
            );
        // rootLayout is slot 0, the root itself, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; because nothing reads individual bits, any nonzero
                // value simply means pending.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 7 are cast to the fragment and view model types and then dropped, returning
        // true; a mismatched object throws ClassCastException, and other ids return false.
        boolean variableSet = true;
        // Variables are accepted but not bound to any view
        if (3 == variableId) {
            DrawBottomSheetFragment parent = (DrawBottomSheetFragment) variable;
        }
        else if (7 == variableId) {
            DrawViewModel model = (DrawViewModel) variable;
        }
        else {
            variableSet = false;
        }
            // The flag set in the else branch is the only case that reports failure to the caller.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all a bind pass does here, because no expression in the layout
            // depends on the variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

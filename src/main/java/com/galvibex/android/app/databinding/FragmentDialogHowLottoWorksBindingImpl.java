/*
 * Binds the how-lotto-works dialog layout to typed views for eight rows. A static table maps fifty
 * ids to indexes 1 to 50, and the public constructor gathers them from the inflated tree into a
 * 51-slot array. The private constructor casts the slots and passes them to the superclass grouped
 * by kind. No variables or observed fields exist, so the rebind cycle is a single dirty flag:
 * construction and invalidateAll set it, and executeBindings clears it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class FragmentDialogHowLottoWorksBindingImpl extends FragmentDialogHowLottoWorksBinding {

    /**
     * -1L sets every bit so a new instance counts as pending; read and written under this object's
     * lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Rows one to six each take six consecutive indexes starting at 3 + 6 × (row − 1): title,
     * lotto balls, cash layout, cash, tickets layout, tickets. So row 2 runs 9 to 14 and row 6
     * runs 33 to 38. Rows seven and eight have no title and take five indexes each, 39 to 43 and
     * 44 to 48, leaving 49 for closeBtn and 50 for dialogTitle.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 hold the content layout and subtitle, before the first row starts at 3.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.lottoBalls1, 4);
        sViewsWithIds.put(R.id.cashLayout1, 5);
        sViewsWithIds.put(R.id.cash1, 6);
        sViewsWithIds.put(R.id.ticketsLayout1, 7);
        sViewsWithIds.put(R.id.tickets1, 8);
        sViewsWithIds.put(R.id.title2, 9);
        sViewsWithIds.put(R.id.lottoBalls2, 10);
        sViewsWithIds.put(R.id.cashLayout2, 11);
        sViewsWithIds.put(R.id.cash2, 12);
        sViewsWithIds.put(R.id.ticketsLayout2, 13);
        sViewsWithIds.put(R.id.tickets2, 14);
        sViewsWithIds.put(R.id.title3, 15);
        sViewsWithIds.put(R.id.lottoBalls3, 16);
        sViewsWithIds.put(R.id.cashLayout3, 17);
        sViewsWithIds.put(R.id.cash3, 18);
        sViewsWithIds.put(R.id.ticketsLayout3, 19);
        sViewsWithIds.put(R.id.tickets3, 20);
        sViewsWithIds.put(R.id.title4, 21);
        sViewsWithIds.put(R.id.lottoBalls4, 22);
        sViewsWithIds.put(R.id.cashLayout4, 23);
        sViewsWithIds.put(R.id.cash4, 24);
        sViewsWithIds.put(R.id.ticketsLayout4, 25);
        sViewsWithIds.put(R.id.tickets4, 26);
        sViewsWithIds.put(R.id.title5, 27);
        sViewsWithIds.put(R.id.lottoBalls5, 28);
        sViewsWithIds.put(R.id.cashLayout5, 29);
        sViewsWithIds.put(R.id.cash5, 30);
        sViewsWithIds.put(R.id.ticketsLayout5, 31);
        sViewsWithIds.put(R.id.tickets5, 32);
        sViewsWithIds.put(R.id.title6, 33);
        sViewsWithIds.put(R.id.lottoBalls6, 34);
        sViewsWithIds.put(R.id.cashLayout6, 35);
        sViewsWithIds.put(R.id.cash6, 36);
        sViewsWithIds.put(R.id.ticketsLayout6, 37);
        sViewsWithIds.put(R.id.tickets6, 38);
        // From row seven on there is no title id, so the stride drops from six to five.
        sViewsWithIds.put(R.id.lottoBalls7, 39);
        sViewsWithIds.put(R.id.cashLayout7, 40);
        sViewsWithIds.put(R.id.cash7, 41);
        sViewsWithIds.put(R.id.ticketsLayout7, 42);
        sViewsWithIds.put(R.id.tickets7, 43);
        sViewsWithIds.put(R.id.lottoBalls8, 44);
        sViewsWithIds.put(R.id.cashLayout8, 45);
        sViewsWithIds.put(R.id.cash8, 46);
        sViewsWithIds.put(R.id.ticketsLayout8, 47);
        sViewsWithIds.put(R.id.tickets8, 48);
        sViewsWithIds.put(R.id.closeBtn, 49);
        sViewsWithIds.put(R.id.dialogTitle, 50);
    }

    public FragmentDialogHowLottoWorksBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 51 slots: the highest index is 50, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }
    private FragmentDialogHowLottoWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come grouped by kind in row order rather than by index: eight cash TextViews,
        // eight cash layouts, the close ButtonView, eight LottoBallsViews, eight tickets
        // TextViews, eight tickets layouts, then six titles. Rows seven and eight break the
        // six-step pattern, so cash7 is slot 41 and cash8 is slot 46, not 42 and 48; a new row
        // must update both the table and these positions.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[45]
            , (com.galvibex.android.app.view.button.ButtonView) bindings[49]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[4]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[10]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[16]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[22]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[28]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[34]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[39]
            , (com.galvibex.android.app.view.LottoBallsView) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the CoordinatorLayout root's tag first, then this stores the binding on the root
        // so it can be found from that view.
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // A rebind has nothing to write to views and only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so only the flag write is locked.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True for -1L at creation or 1 after invalidateAll; false once executeBindings has
            // cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, nothing is stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}

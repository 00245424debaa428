/*
 * Passes already-found views to the contest-entered binding and keeps the rebind cycle as one
 * dirty flag. The static table maps seven ids, including closeBtn and dialogTitle, to indexes 1 to
 * 7. invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and nothing is
 * copied into views.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.DialogTitleView;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentDialogContestEnteredBindingImpl extends FragmentDialogContestEnteredBinding {

    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll sets it; read and
     * written under this object's lock.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.enteredTicketsDoubleDot, 3);
        sViewsWithIds.put(R.id.enteredTickets, 4);
        sViewsWithIds.put(R.id.enteredTicketsIcon, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.dialogTitle, 7);
    }

    public FragmentDialogContestEnteredBindingImpl(DataBindingComponent bindingComponent, View root,
            ButtonView closeButton, TextView description, DialogTitleView dialogTitle,
            TextView enteredTickets, TextView enteredTicketsDoubleDot, ImageView enteredTicketsIcon,
            TextView subtitle) {
        // Forwards all seven views unchanged, in the order the superclass declares them.
        super(bindingComponent, root, closeButton, description, dialogTitle, enteredTickets,
                enteredTicketsDoubleDot, enteredTicketsIcon, subtitle);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single pending rebind until executeBindings clears it.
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
        // Accepts any variable id without storing the value and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

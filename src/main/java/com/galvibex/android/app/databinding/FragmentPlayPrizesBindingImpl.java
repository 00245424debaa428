/*
 * Concrete play-prizes binding that accepts one variable, the fragment, and runs a dirty flag for
 * the rebind cycle. setFragment only stores the reference, raising no dirty bit and requesting no
 * rebind.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * Binding with no live expressions: the fragment variable is stored and nothing is bound from it.
 */
public class FragmentPlayPrizesBindingImpl extends FragmentPlayPrizesBinding {

    public FragmentPlayPrizesBindingImpl(DataBindingComponent bindingComponent, View root, UserBalanceActionBar userBalanceView,
            ViewPager2 viewPager) {
        super(bindingComponent, root, userBalanceView, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2L, and executeBindings clears all bits, so pending means any nonzero
                // value.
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
        boolean variableSet = true;
        // Only id 3 is accepted: setVariable(3, f) stores f through setFragment and returns true,
        // while any other id stores nothing and returns false.
        if (3 == variableId) {
            // The cast throws ClassCastException if a value of another type is bound under id 3;
            // null passes it.
            setFragment((com.galvibex.android.app.ui.fragment.PlayPrizesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galvibex.android.app.ui.fragment.PlayPrizesFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}

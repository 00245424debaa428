/*
 * Concrete binding for the match-3 game layout that receives its views ready-made through the
 * constructor and binds no values to them. It keeps a dirty-flag word: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings only clears it. The two
 * recognised variable ids are type-checked and otherwise ignored.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.ui.fragment.NewGameFragment;
import com.galvibex.android.app.view.game.Match3GameDialogsView;
import com.galvibex.android.app.viewModel.NewGameViewModel;
import com.galvibex.gamewebview.GameWebView;

public class FragmentNewGameMatch3BindingImpl extends FragmentNewGameMatch3Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives seven view ids the slots 1 to 7. buyingOverlay and submitBtn have slots 4 and 5
        // here but no field on the binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gameContentLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.settingsBtn, 3);
        sViewsWithIds.put(R.id.buyingOverlay, 4);
        sViewsWithIds.put(R.id.submitBtn, 5);
        sViewsWithIds.put(R.id.gameDialogsView, 6);
        sViewsWithIds.put(R.id.progressDialog, 7);
    }

    public FragmentNewGameMatch3BindingImpl(DataBindingComponent bindingComponent, View root, View gameContentLayout,
            Match3GameDialogsView gameDialogsView, ComposeView composeView, ImageView settingsBtn,
            ComposeView progressDialog, GameWebView webView) {
        // Forwards the views in the parent's parameter order. The two ComposeView arguments must
        // not be swapped, since the compiler cannot tell them apart.
        super(bindingComponent, root, gameContentLayout, gameDialogsView, composeView, settingsBtn, progressDialog,
                webView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with this single one. requestRebind then asks
                // ViewDataBinding to run executeBindings later rather than at once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes from invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // the variables are only type-checked, nothing is bound to them
        if (3 == variableId) {
            // A wrong type throws ClassCastException. Null passes the cast and the method still
            // returns true.
            NewGameFragment fragment = (NewGameFragment) variable;
        }
        else if (7 == variableId) {
            NewGameViewModel viewModel = (NewGameViewModel) variable;
        }
        else {
            // Ids other than 3 and 7 are reported as not belonging to this layout.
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
            // Clearing the word is the whole binding step, and it ends the pending state seen by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

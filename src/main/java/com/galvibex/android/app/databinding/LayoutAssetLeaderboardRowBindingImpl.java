/*
 * Implements the leaderboard row binding: setVariable marks a change in a bit mask and asks for a
 * rebind, and executeBindings later reads and clears that mask and, if needed, loads the cover
 * image from the bound AssetLeaderboard. mDirtyFlags is shared state, guarded by synchronizing on
 * the binding so setters and the rebind pass do not lose bits. Only the cover image is bound.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard;
import com.galvibex.android.app.ui.utils.BindingAdaptersKt;
import com.galvibex.android.app.view.button.ButtonView;

public class LayoutAssetLeaderboardRowBindingImpl extends LayoutAssetLeaderboardRowBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bit mask of pending changes: 0x1 is set when assetLeaderboard is replaced and 0x4 by
     * invalidateAll; zero means nothing to rebind.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card, 2);
        viewIdMap.put(R.id.timerComposeView, 3);
        viewIdMap.put(R.id.myPosition, 4);
        viewIdMap.put(R.id.firstPrize, 5);
        viewIdMap.put(R.id.firstPrizeIcon, 6);
        viewIdMap.put(R.id.playBtn, 7);
    }


    public LayoutAssetLeaderboardRowBindingImpl(DataBindingComponent bindingComponent, View root,
                                                CardView cardView,
                                                TextView titleText,
                                                ImageView iconImage,
                                                ImageView coverImage,
                                                TextView positionText,
                                                ButtonView playButton,
                                                FrameLayout firstPrizeLayout,
                                                ComposeView timerView) {
        super(bindingComponent, root, cardView, titleText, iconImage, coverImage, positionText, playButton, firstPrizeLayout, timerView);
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and cleared in one locked step, so a variable set while bindings run
        // marks a new pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String assetLeaderboardCoverImage = null;
        AssetLeaderboard assetLeaderboard = this.assetLeaderboard;

        // 0x5 covers both the leaderboard bit and the invalidate-all bit; for example after
        // invalidateAll the mask is 0x4, and 0x4 & 0x5 = 4, so the cover image is reloaded even if
        // the leaderboard never changed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (assetLeaderboard != null) {
                    // read assetLeaderboard.coverImage
                    assetLeaderboardCoverImage = assetLeaderboard.getCoverImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null leaderboard or cover image, null reaches loadImage, so what the view
            // then shows depends on that adapter.
            BindingAdaptersKt.loadImage(this.coverImage, assetLeaderboardCoverImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces the mask with 0x4, which on its own passes the 0x5 check, so a pending
                // 0x1 bit is not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids are the generated BR ids of this layout
        if (4 == variableId) {
            // The cast runs before any flag is set, so a value of the wrong type throws
            // ClassCastException and leaves the mask untouched.
            this.assetLeaderboard = (AssetLeaderboard) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners on property 4 are told first, then a rebind is scheduled; returning true
            // tells the caller this binding owns id 4.
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }
        if (6 == variableId) {
            // Stored without marking a flag or requesting a rebind, since no view reads it.
            mBoundView = (View) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

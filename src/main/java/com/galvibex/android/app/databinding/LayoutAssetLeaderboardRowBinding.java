/*
 * Keeps the views of one asset leaderboard row: a card with title, icon, cover image, position
 * text, play button, first-prize frame and a Compose timer, along with two bindable variables. The
 * subclass fills the final view fields through the constructor and sets assetLeaderboard and
 * mBoundView through setVariable.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard;
import com.galvibex.android.app.view.button.ButtonView;

public abstract class LayoutAssetLeaderboardRowBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ButtonView playButton;

    @NonNull
    public final FrameLayout firstPrizeLayout;

    @NonNull
    public final ComposeView timerView;

    /**
     * Holds a View passed in as a binding variable rather than one found in this layout; it stays
     * null until set.
     */
    @Bindable
    public View mBoundView;

    /**
     * The row's data; the cover image view is refreshed from its cover image when this variable is
     * replaced.
     */
    @Bindable
    public AssetLeaderboard assetLeaderboard;

    /**
     * Passes 0 observable fields to the superclass, so changes inside the leaderboard object are
     * not watched; only replacing the variable triggers a rebind.
     */
    public LayoutAssetLeaderboardRowBinding(DataBindingComponent _bindingComponent,
                                            View _root,
                                            CardView _cardView,
                                            TextView _titleText,
                                            ImageView _iconImage,
                                            ImageView _coverImage,
                                            TextView _positionText,
                                            ButtonView _playButton,
                                            FrameLayout _firstPrizeLayout,
                                            ComposeView _timerView) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.cardView = _cardView;
        this.titleText = _titleText;
        this.iconImage = _iconImage;
        this.coverImage = _coverImage;
        this.positionText = _positionText;
        this.playButton = _playButton;
        this.firstPrizeLayout = _firstPrizeLayout;
        this.timerView = _timerView;
    }

}

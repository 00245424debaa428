/*
 * Holds the locked-games row's six views, passed in by the concrete subclass. It inflates
 * R.layout.layout_locked_games_row via ViewDataBinding.inflateInternal with no
 * DataBindingComponent. The one-argument inflate forwards with a null parent and attach false.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for the locked-games row: the card, level progress, the list of games a level unlocks and the level texts.
 */
public abstract class LayoutLockedGamesRowBinding extends ViewDataBinding {

    @Bindable
    public View mItemView;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final com.galvibex.android.app.view.LevelProgressView levelView;

    /**
     * A nested RecyclerView. This binding sets no adapter or layout manager on it, so callers must
     * set them before it can show items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView unlockText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.TextView expText;

    public LayoutLockedGamesRowBinding(DataBindingComponent _bindingComponent, View _root,
            androidx.cardview.widget.CardView card,
            com.galvibex.android.app.view.LevelProgressView levelView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView unlockText,
            android.widget.TextView levelText,
            android.widget.TextView expText) {
        // Zero local fields: the row observes no Observable objects.
        super((Object) _bindingComponent, _root, 0);
        this.card = card;
        this.levelView = levelView;
        this.recyclerView = recyclerView;
        this.unlockText = unlockText;
        this.levelText = levelText;
        this.expText = expText;
    }

    @NonNull
    public static LayoutLockedGamesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLockedGamesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root. False leaves it detached, as a RecyclerView
        // adapter requires when it creates item views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_locked_games_row, root, attachToRoot, null);
    }
}

/*
 * Declares the game-list bottom sheet binding, which exposes five views as non-null final fields:
 * the root, an endless list, a loading view, a no-highscores message and a balance bar. A subclass
 * fills them through the constructor after locating the views. inflate builds the layout through
 * DataBindingUtil with no parent. No observable fields are tracked.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.EndlessRecyclerView;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

public abstract class BottomSheetGameListBinding extends ViewDataBinding {
    /**
     * No observables are watched, matching the zero passed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final EndlessRecyclerView list;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView noHighscores;

    @NonNull
    public final UserBalanceActionBar userBalanceView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BottomSheetGameListBinding(DataBindingComponent _bindingComponent, View _root,
        FrameLayout rootLayout, EndlessRecyclerView list,
        LoadingView loadingView, TextView noHighscores, UserBalanceActionBar userBalanceView) {
        // The zero means ViewDataBinding creates no field-change listeners for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.list = list;
        this.loadingView = loadingView;
        this.noHighscores = noHighscores;
        this.userBalanceView = userBalanceView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must attach the root and it
     * gets no parent layout params.
     */
    @NonNull
    public static BottomSheetGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_game_list, null, false);
    }
}

/*
 * Base binding for the shop layout. The constructor stores five views, among them the root frame,
 * content list and swipe-refresh layout. The public fragment field holds the variable that
 * FragmentShopBindingImpl writes in setFragment and reads in executeBindings to size the app bar
 * on the root frame.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final SwipeRefreshLayout layoutSwipe;

    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    @NonNull
    public final com.galvibex.android.app.view.UserBalanceActionBar userBalanceView;

    public FragmentShopBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.FrameLayout rootFrame
        , RecyclerView contentList
        , SwipeRefreshLayout layoutSwipe
        , com.galvibex.android.app.view.LoadingView loadingView
        , com.galvibex.android.app.view.UserBalanceActionBar userBalanceView
        ) {
        // Passes 0 observable local fields to the parent, so onFieldChange has nothing to react
        // to.
        super((Object) _bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.contentList = contentList;
        this.layoutSwipe = layoutSwipe;
        this.loadingView = loadingView;
        this.userBalanceView = userBalanceView;
    }
    //initialized in the subclasses
    @Bindable
    public com.galvibex.android.app.ui.fragment.ShopFragment fragment;

    /**
     * FragmentShopBindingImpl implements this by storing the fragment in the field above, setting
     * bit 0 and scheduling a rebind.
     */
    public abstract void setFragment(@Nullable com.galvibex.android.app.ui.fragment.ShopFragment Fragment);

}

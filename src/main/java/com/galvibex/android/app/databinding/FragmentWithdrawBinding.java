/*
 * Holds direct references to the views of the withdraw screen, plus a bindable WithdrawFragment,
 * so screen code can reach each view without looking it up by id. A concrete subclass calls the
 * constructor with views it has already found and implements setFragment. Every view reference is
 * final and fixed for the binding's life; only the fragment field can change after construction.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.ui.fragment.WithdrawFragment;
import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * Extends ViewDataBinding, so rebinding, pending-binding checks and the root view come from the
 * library base class; this type adds only view fields and the fragment variable.
 */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {

    /**
     * Zero included layouts; the value is a plain constant and nothing in this class reads it.
     */
    public static final int noIncludedLayout = 0;

    /**
     * Public and mutable, unlike the view fields; setFragment is the entry point meant to change
     * it, and it may hold null.
     */
    @Bindable
    public WithdrawFragment fragment;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final ImageView walletIcon;

    @NonNull
    public final LinearLayout walletLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ButtonView withdrawButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final WebView termsWebView;

    @NonNull
    public final ButtonView cancelButton;

    @NonNull
    public final ButtonView confirmButton;

    @NonNull
    public final ButtonView retryButton;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Takes every view already resolved from the inflated layout; the 0 passed to the superclass
     * is the number of observable fields this binding watches, so no field-change listeners are
     * registered.
     */
    public FragmentWithdrawBinding(DataBindingComponent _bindingComponent,
                                   View _root,
                                   ImageView _backImage,
                                   TextView _balanceText,
                                   TextView _amountText,
                                   TextView _feeText,
                                   ImageView _walletIcon,
                                   LinearLayout _walletLayout,
                                   TextView _titleText,
                                   NestedScrollView _scrollView,
                                   LinearLayout _contentLayout,
                                   ButtonView _withdrawButton,
                                   RecyclerView _historyList,
                                   LoadingView _loadingView,
                                   CardView _infoCard,
                                   TextView _minText,
                                   TextView _maxText,
                                   WebView _termsWebView,
                                   ButtonView _cancelButton,
                                   ButtonView _confirmButton,
                                   ButtonView _retryButton,
                                   LinearLayout _footerLayout) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        // The NonNull annotations are not checked here, so callers must pass a view for every
        // parameter; a null would only fail later, when that field is used.
        this.backImage = _backImage;
        this.balanceText = _balanceText;
        this.amountText = _amountText;
        this.feeText = _feeText;
        this.walletIcon = _walletIcon;
        this.walletLayout = _walletLayout;
        this.titleText = _titleText;
        this.scrollView = _scrollView;
        this.contentLayout = _contentLayout;
        this.withdrawButton = _withdrawButton;
        this.historyList = _historyList;
        this.loadingView = _loadingView;
        this.infoCard = _infoCard;
        this.minText = _minText;
        this.maxText = _maxText;
        this.termsWebView = _termsWebView;
        this.cancelButton = _cancelButton;
        this.confirmButton = _confirmButton;
        this.retryButton = _retryButton;
        this.footerLayout = _footerLayout;
    }

    /**
     * Null is allowed; how the value is stored and whether views refresh is left to the concrete
     * class.
     */
    public abstract void setFragment(@Nullable WithdrawFragment fragment);

}

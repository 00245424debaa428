/*
 * Declares the parent binding for the game-loading view. It holds ten views as final fields that
 * the constructor assigns once: background and loading images, two text layouts, a plain text and
 * two bordered headline texts, and three cash images. Subclasses add the slot table and dirty
 * tracking, and this class registers no observable fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.HeadlineBorderTextView;

public abstract class LayoutLoadingGameViewBinding extends ViewDataBinding {

    /**
     * Set to zero in the static block, agreeing with the 0 passed to the super constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView loadingBg;

    @NonNull
    public final LinearLayout textLayoutB;

    /**
     * A HeadlineBorderTextView, as is loadingText2, while loadingText is a plain TextView.
     */
    @NonNull
    public final HeadlineBorderTextView loadingTextBig;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final HeadlineBorderTextView loadingText2;

    @NonNull
    public final ImageView loadingImg;

    @NonNull
    public final LinearLayout textLayoutD;

    @NonNull
    public final ImageView winFirstMissionAndGetCashImage;

    @NonNull
    public final ImageView winFirstMissionAndGetCashImage2;

    @NonNull
    public final ImageView winFirstMissionAndGetCashImage3;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutLoadingGameViewBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView loadingBg
        , LinearLayout textLayoutB
        , HeadlineBorderTextView loadingTextBig
        , TextView loadingText
        , HeadlineBorderTextView loadingText2
        , ImageView loadingImg
        , LinearLayout textLayoutD
        , ImageView winFirstMissionAndGetCashImage
        , ImageView winFirstMissionAndGetCashImage2
        , ImageView winFirstMissionAndGetCashImage3) {
        // Passes zero local fields, so the base class observes nothing.
        super((Object) _bindingComponent, _root, 0);
        // Fields are assigned in parameter order, so callers must pass views in that order;
        // several share the ImageView type, and a swap between them would still compile.
        this.loadingBg = loadingBg;
        this.textLayoutB = textLayoutB;
        this.loadingTextBig = loadingTextBig;
        this.loadingText = loadingText;
        this.loadingText2 = loadingText2;
        this.loadingImg = loadingImg;
        this.textLayoutD = textLayoutD;
        this.winFirstMissionAndGetCashImage = winFirstMissionAndGetCashImage;
        this.winFirstMissionAndGetCashImage2 = winFirstMissionAndGetCashImage2;
        this.winFirstMissionAndGetCashImage3 = winFirstMissionAndGetCashImage3;
    }
}

package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the pre-game toolbar, holding the close button and the mission complete layout. It
 * declares no bindable variables.
 */
public abstract class LayoutBeforeGameToolbarBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout missionCompleteLayout;

    public LayoutBeforeGameToolbarBinding(DataBindingComponent _bindingComponent,
                                          View _root,
                                          ImageView _closeButton,
                                          LinearLayout _missionCompleteLayout) {
        // Zero observable local fields, so only invalidateAll marks this binding dirty.
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.closeButton = _closeButton;
        this.missionCompleteLayout = _missionCompleteLayout;
    }

}

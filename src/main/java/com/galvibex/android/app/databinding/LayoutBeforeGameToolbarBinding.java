/*
 * Holds the close button and mission-complete layout of the toolbar shown before a game, and
 * offers static inflate methods that build the binding from the layout resource. Both inflate
 * forms end in ViewDataBinding.inflateInternal with this layout's id.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galvibex.android.app.R;
import androidx.annotation.Nullable;

public abstract class LayoutBeforeGameToolbarBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final LinearLayout missionCompleteLayout;

    public LayoutBeforeGameToolbarBinding(DataBindingComponent _bindingComponent,
                                          View _root,
                                          ImageView _closeButton,
                                          LinearLayout _missionCompleteLayout) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.closeBtn = _closeButton;
        this.missionCompleteLayout = _missionCompleteLayout;
    }

    @NonNull
    public static LayoutBeforeGameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBeforeGameToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component; attachToRoot only has an effect when a root is given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_before_game_toolbar, root, attachToRoot, null);
    }
}

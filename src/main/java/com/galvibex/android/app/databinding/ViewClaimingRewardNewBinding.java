/*
 * Declares the data-binding base for one reward card: an amount text, an image, a container and a
 * label. Its single bindable variable is the VirtualToken shown. The subclass writes the token's
 * value and currency name into the texts, while the image and container are left for callers.
 * inflate delegates to the data-binding library, which builds the concrete class for
 * view_claiming_reward_new.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.VirtualToken;

/**
 * Data-binding base for one reward card of a claim (NewClaimingRewardView): the token's amount, icon and name. Its
 * bindable variable is the VirtualToken shown.
 */
public abstract class ViewClaimingRewardNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;

    /**
     * Protected so the implementing subclass can set it and read it during executeBindings. It
     * stays null until setVirtualToken is first called.
     */
    @Bindable
    protected VirtualToken mVirtualToken;

    public ViewClaimingRewardNewBinding(DataBindingComponent bindingComponent, View root, TextView amount,
            ImageView image, LinearLayout container, TextView label) {
        super((Object) bindingComponent, root, 0);
        this.amount = amount;
        this.image = image;
        this.container = container;
        this.label = label;
    }

    /**
     * Implementations must store the token and schedule a rebind. The texts change only when
     * executeBindings later runs.
     */
    public abstract void setVirtualToken(@Nullable VirtualToken virtualToken);

    @Nullable
    public VirtualToken getVirtualToken() {
        // Returns whatever was last set, including null. It does not reflect what is currently
        // drawn if a rebind is still pending.
        return mVirtualToken;
    }

    @NonNull
    public static ViewClaimingRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing null as the component selects the library default. When attachToRoot is true,
        // the library adds the inflated view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_claiming_reward_new, root, attachToRoot, null);
    }
}

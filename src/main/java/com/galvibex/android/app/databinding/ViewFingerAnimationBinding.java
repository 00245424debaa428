/*
 * Declares the data-binding base for view_finger_animation, exposing the finger and touch views
 * for callers to animate. Inflation is left to the data-binding library's inflateInternal.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the onboarding finger: the finger and its touch mark. It declares no bindable variables.
 */
public abstract class ViewFingerAnimationBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View finger;
    @NonNull
    public final android.view.View touch;

    public ViewFingerAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        android.view.View finger, android.view.View touch) {
        // Registers zero observable local fields, so the binding itself never rebinds in response
        // to model changes.
        super((Object) bindingComponent, root, 0);
        this.finger = finger;
        this.touch = touch;
    }

    @NonNull
    public static ViewFingerAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_finger_animation, root, attachToRoot, null);
    }
}

/*
 * Runs one of three level-up screen effects on a LevelUpFragment, chosen by variant when the
 * runnable is posted. Variant 0 fades out the title, message and background and zooms out the
 * level view, 1 shows confetti over the particles view, and any other value plays the level-up
 * sound. Each branch first checks that the fragment still has an activity or is still added, so a
 * runnable that fires after the fragment is gone does nothing.
 */
package com.galvibex.android.app.ui.fragment;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.galvibex.android.app.R;
import com.galvibex.android.app.utility.Utility;

public final class LevelUpAnimationRunnable implements Runnable {
    public final int variant;
    public final LevelUpFragment fragment;

    public LevelUpAnimationRunnable(LevelUpFragment levelUpFragment, int i) {
        this.variant = i;
        this.fragment = levelUpFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                LevelUpFragment levelUpFragment = this.fragment;
                // getActivity() supplies the context for loading every animation below; when it is
                // null the fragment is detached and no animation starts.
                if (levelUpFragment.getActivity() != null) {
                    Animation fadeOutAnimation = AnimationUtils.loadAnimation(levelUpFragment.getActivity(), R.anim.anim_fade_out);
                    fadeOutAnimation.setFillAfter(true);
                    // Only this shared animation gets a LevelUpDismissListener; the background and
                    // level view animations are started without any listener.
                    fadeOutAnimation.setAnimationListener(new LevelUpDismissListener(levelUpFragment));
                    levelUpFragment.getBinding().titleView.startAnimation(fadeOutAnimation);
                    // One Animation object drives both the title and the message, so they fade in
                    // step, and setFillAfter keeps them at the faded end state instead of snapping
                    // back.
                    levelUpFragment.getBinding().messageView.startAnimation(fadeOutAnimation);
                    Animation backgroundFadeOut = AnimationUtils.loadAnimation(levelUpFragment.getActivity(), R.anim.anim_fade_out);
                    backgroundFadeOut.setFillAfter(true);
                    levelUpFragment.getBinding().backgroundView.startAnimation(backgroundFadeOut);
                    Animation zoomOutAnimation = AnimationUtils.loadAnimation(levelUpFragment.getActivity(), R.anim.anim_zoom_out);
                    // The zoom is set in code to 300 ms with an accelerate-decelerate curve, which
                    // overrides the duration and interpolator given in the anim_zoom_out resource.
                    zoomOutAnimation.setDuration(300L);
                    zoomOutAnimation.setFillAfter(true);
                    zoomOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    levelUpFragment.getBinding().levelView.startAnimation(zoomOutAnimation);
                    return;
                }
                return;
            }
            case 1: {
                LevelUpFragment levelUpFragment = this.fragment;
                if (levelUpFragment.isAdded()) {
                    Utility.INSTANCE.showConfetti(levelUpFragment.getContext(), levelUpFragment.getBinding().particlesView);
                    return;
                }
                return;
            }
            default: {
                Fragment levelUpFragment = this.fragment;
                if (levelUpFragment.isAdded()) {
                    Utility utility = Utility.INSTANCE;
                    Context context = levelUpFragment.getContext();
                    utility.getClass();
                    utility.playSound(context, R.raw.sound_level_up);
                    return;
                }
                return;
            }
        }
    }
}

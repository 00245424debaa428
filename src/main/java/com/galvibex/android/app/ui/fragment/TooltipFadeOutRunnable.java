/*
 * Fades out a ComposeView tooltip over 300 ms once posted, but only if the PlayFragment is still
 * added. Both variants load the same fade animation and differ only in the listener they attach: 0
 * uses MiningTooltipAnimationListener and any other value uses DrawsTooltipAnimationListener, each
 * built around the same view.
 */
package com.galvibex.android.app.ui.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.ComposeView;

import com.galvibex.android.app.R;

public final class TooltipFadeOutRunnable implements Runnable {
    public final int variant;
    public final PlayFragment fragment;
    public final ComposeView view;

    public TooltipFadeOutRunnable(PlayFragment playFragment, ComposeView composeView, int i) {
        this.variant = i;
        this.fragment = playFragment;
        this.view = composeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                PlayFragment playFragment = this.fragment;
                ComposeView composeView = this.view;
                PlayFragment.Companion companion = PlayFragment.Companion;
                // requireContext() throws when the fragment has no context, so this isAdded check
                // has to come before it.
                if (playFragment.isAdded()) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(playFragment.requireContext(), R.anim.anim_fade_out);
                    // The duration is set in code, so it overrides the one in the anim_fade_out
                    // resource.
                    loadAnimation.setDuration(300L);
                    loadAnimation.setAnimationListener(new MiningTooltipAnimationListener(composeView));
                    composeView.startAnimation(loadAnimation);
                    return;
                }
                return;
            }
            default: {
                PlayFragment playFragment = this.fragment;
                ComposeView composeView = this.view;
                PlayFragment.Companion companion = PlayFragment.Companion;
                if (playFragment.isAdded()) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(playFragment.requireContext(), R.anim.anim_fade_out);
                    loadAnimation.setDuration(300L);
                    loadAnimation.setAnimationListener(new DrawsTooltipAnimationListener(composeView));
                    composeView.startAnimation(loadAnimation);
                    return;
                }
                return;
            }
        }
    }
}

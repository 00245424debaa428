/*
 * Overlay click handler for the mining sheet that forwards the tap to the sheet's action button,
 * whatever the id.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import com.galvibex.android.app.databinding.BottomSheetMiningBinding;

public final class MiningBindingClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;
    public final BottomSheetMiningBinding binding;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                // performClick runs the action button's own listener, so the overlay acts like a
                // tap on that button, including its click sound and accessibility event.
                binding.actionButton.performClick();
                return;
            default:
                binding.actionButton.performClick();
                return;
        }
    }

    public MiningBindingClickListener(BottomSheetMiningBinding binding, int id) {
        this.id = id;
        this.binding = binding;
    }
}

/*
 * Posted task for the piggy bank sheet. Id 0 plays the ticket animation; any other id closes the
 * sheet even if its state is already saved.
 */
package com.galvibex.android.app.ui.bottom_sheet;

public final class PiggyBankRunnable implements Runnable {
    // Selects which of the shared actions this runnable performs.
    public final int id;
    public final PiggyBankBottomSheetFragment fragment;

    @Override
    public final void run() {
        switch (id) {
            case 0:
                // Any exception from the animation is swallowed, so a late run after the view is
                // gone does not propagate an error.
                try {
                    fragment.playTicketAnimation();
                } catch (Exception e) {
                    // Failures are ignored.
                }
                return;
            default:
                fragment.dismissAllowingStateLoss();
                return;
        }
    }

    public PiggyBankRunnable(PiggyBankBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}

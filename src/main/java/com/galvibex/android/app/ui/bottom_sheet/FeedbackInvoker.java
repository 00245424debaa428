package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final FeedbackBottomSheetFragment fragment;

    public FeedbackInvoker(FeedbackBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 is the sheet's close button and any other id its continue button; both dismiss it.
        switch (id) {
            case 0:
                fragment.dismiss();
                return Unit.INSTANCE;
            default:
                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}

package com.galvibex.android.app.ui.bottom_sheet;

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
        // Id 0 closes the feedback sheet. Any other id sends, so an unexpected id sends feedback.
        switch (id) {
            case 0:
                return FeedbackBottomSheetFragment$onCreateView$1$1.onCloseClick(fragment);
            default:
                return FeedbackBottomSheetFragment$onCreateView$1$1.onSendClick(fragment);
        }
    }
}

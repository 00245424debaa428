/*
 * Packs a message and an exception into a Kotlin Function0, so the work runs only when invoke is
 * called. The caseIndex given at construction picks which static helper receives the pair. Cases 0
 * to 3 pass both values on unchanged. Higher indexes build the text "Failed to apply Custom
 * ClassLoader for <message> " and hand it to b.h together with the exception.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus;

import androidx.constraintlayout.core.state.b;

import com.drabenex.caldedex.core.domain.mediation.c;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.n;
import com.drabenex.caldedex.mediation.levelplay.utils.AdapterDisabler;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NetworkStatusErrorSupplier implements Function0 {
    public final int caseIndex;
    public final String message;
    public final Exception error;

    public NetworkStatusErrorSupplier(String message, Exception error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.message = message;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Exception error = this.error;
        String message = this.message;
        // Any caseIndex outside 0 to 4, including a negative one, falls to the default branch, so
        // an unexpected index never throws here.
        switch (this.caseIndex) {
            case 0:
                return HeliumAdaptersNetworkStatusProvider.a(message, error);
            case 1:
                return HeliumAdaptersNetworkStatusProvider.b(message, error);
            case 2:
                return c.a(message, error);
            case 3:
                return n.a(message, error);
            case 4:
                {
                    // reads the static field so its class is initialized
                    Map<String, String> mappings = com.drabenex.caldedex.mediation.applovin.internal.a_2.a;
                    // The builder ends with a space after the message, so for message "foo" the
                    // text passed on is "Failed to apply Custom ClassLoader for foo ".
                    return b.h(error,
                            new StringBuilder("Failed to apply Custom ClassLoader for ").append(message).append(' '));
                }
            // Produces the same text as case 4; the only difference is the class touched first,
            // AdapterDisabler instead of the holder of the mappings field.
            default:
                {
                    // reads the instance so its class is initialized
                    AdapterDisabler disabler = AdapterDisabler.a;
                    return b.h(error,
                            new StringBuilder("Failed to apply Custom ClassLoader for ").append(message).append(' '));
                }
        }
    }
}

/*
 * Formats an ironSource log callback's tag and text into one string, reading both from fields set
 * at construction and building nothing until invoke runs.
 */
package com.drabenex.caldedex.mediation.ironsource.init;

import com.drabenex.caldedex.mediation.levelplay.LevelPlayInitializer;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

import kotlin.jvm.functions.Function0;

public final class InitLogMessageSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final IronSourceLogger.IronSourceTag tag;
    public final String message;

    public InitLogMessageSupplier(IronSourceLogger.IronSourceTag tag, String message, int selector) {
        this.selector = selector;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        String message = this.message;
        IronSourceLogger.IronSourceTag tag = this.tag;
        // Both branches build the same shape: a tag whose name() returns NETWORK with message
        // "ready" gives "tag: NETWORK - msg: ready"; a null tag throws NullPointerException at
        // name(), while a null message prints as "null".
        switch (selector) {
            case 0:
                return "tag: " + tag.name() + " - msg: " + message;
            default:
                {
                    LevelPlayInitializer levelPlayInitializer = LevelPlayInitializer.INSTANCE;
                    return "tag: " + tag.name() + " - msg: " + message;
                }
        }
    }
}

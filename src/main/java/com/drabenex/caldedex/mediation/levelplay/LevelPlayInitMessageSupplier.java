/*
 * Builds one of two LevelPlay initialization log lines from an init-params object, choosing by
 * selector once invoke runs.
 */
package com.drabenex.caldedex.mediation.levelplay;

import kotlin.jvm.functions.Function0;

public final class LevelPlayInitMessageSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final LevelPlayInitParams params;

    public LevelPlayInitMessageSupplier(LevelPlayInitParams params, int selector) {
        this.selector = selector;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        LevelPlayInitParams params = this.params;
        // 0 gives the full-params line; any other value, negative ones included, gives the
        // disabled-adapters line.
        switch (selector) {
            case 0:
                {
                    LevelPlayInitializer levelPlayInitializer = LevelPlayInitializer.INSTANCE;
                    // The text after the prefix comes from the params object's toString, and a
                    // null params prints as "null" here.
                    return "Initializing SDK with params: " + params;
                }
            default:
                {
                    LevelPlayInitializer levelPlayInitializer2 = LevelPlayInitializer.INSTANCE;
                    // Reads only the adaptersDisabled field, so a null params throws
                    // NullPointerException in this branch.
                    return "disabling adapters: " + params.adaptersDisabled;
                }
        }
    }
}

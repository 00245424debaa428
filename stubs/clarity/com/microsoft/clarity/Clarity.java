// Stand-in for Microsoft Clarity's Clarity (com.microsoft.clarity:clarity): records the session config, sends nothing.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static ClarityConfig config;

    private Clarity() {
    }

    /** Returns false for a missing context or project id, true once the session is started. */
    public static synchronized boolean initialize(Context context, ClarityConfig config) {
        if (context == null || config == null || config.getProjectId() == null || config.getProjectId().isEmpty()) {
            return false;
        }
        Clarity.config = config;
        return true;
    }
}

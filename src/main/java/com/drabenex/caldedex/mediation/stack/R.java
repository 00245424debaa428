package com.drabenex.caldedex.mediation.stack;

public final class R {
    private R() {
    }
}

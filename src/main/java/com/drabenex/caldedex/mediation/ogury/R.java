package com.drabenex.caldedex.mediation.ogury;

public final class R {
    private R() {
    }
}

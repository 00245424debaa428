package com.drabenex.caldedex.mediation.moloco;

public final class R {
    private R() {
    }
}

package com.drabenex.caldedex.mediation.mintegral;

public final class R {
    private R() {
    }
}

package com.drabenex.caldedex.mediation.fyber;

public final class R {
    private R() {}
}

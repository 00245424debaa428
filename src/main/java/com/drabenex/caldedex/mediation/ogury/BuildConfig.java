package com.drabenex.caldedex.mediation.ogury;

public final class BuildConfig {
}

package com.drabenex.caldedex.mediation.ironsource;

public final class BuildConfig {
}

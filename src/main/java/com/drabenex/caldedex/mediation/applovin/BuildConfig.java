package com.drabenex.caldedex.mediation.applovin;

public final class BuildConfig {
}

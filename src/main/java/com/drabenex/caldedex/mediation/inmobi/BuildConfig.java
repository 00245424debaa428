package com.drabenex.caldedex.mediation.inmobi;

public final class BuildConfig {
}

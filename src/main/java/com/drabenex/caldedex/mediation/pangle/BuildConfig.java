package com.drabenex.caldedex.mediation.pangle;

public final class BuildConfig {
}

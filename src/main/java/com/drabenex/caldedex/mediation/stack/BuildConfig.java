package com.drabenex.caldedex.mediation.stack;

public final class BuildConfig {
}

package com.drabenex.caldedex.mediation.moloco;

public final class BuildConfig {
}

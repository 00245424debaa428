package com.drabenex.caldedex.mediation.velvato;

public final class BuildConfig {
}

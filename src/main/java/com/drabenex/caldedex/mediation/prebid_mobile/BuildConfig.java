package com.drabenex.caldedex.mediation.prebid_mobile;

public final class BuildConfig {
}

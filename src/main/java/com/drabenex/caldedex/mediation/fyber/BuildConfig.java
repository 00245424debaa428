package com.drabenex.caldedex.mediation.fyber;

public final class BuildConfig {}

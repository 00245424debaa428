package com.drabenex.caldedex.mediation.ironsource;

public final class R {
  private R() {
  }
}

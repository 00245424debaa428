package com.drabenex.caldedex.mediation.inmobi;

public final class R {
  private R() {
  }
}

// Stand-in for Chartboost's StartCallback (com.chartboost:chartboost-sdk): implementers override nothing.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}

// Stand-in for Vungle's InitializationListener (com.vungle:vungle-ads).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}

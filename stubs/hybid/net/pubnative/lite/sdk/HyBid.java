// Stand-in for Verve HyBid's HyBid (net.pubnative:hybid.sdk): only its initialisation listener type is used.
package net.pubnative.lite.sdk;

public class HyBid {
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }
}

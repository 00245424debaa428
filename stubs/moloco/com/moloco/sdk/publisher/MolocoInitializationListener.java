// Stand-in for Moloco's MolocoInitializationListener (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus initStatus);
}

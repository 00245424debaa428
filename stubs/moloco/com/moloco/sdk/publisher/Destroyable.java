// Stand-in for Moloco's Destroyable (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public interface Destroyable {
    void destroy();
}

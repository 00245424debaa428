// Stand-in for Moloco's MolocoInitStatus (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
    public enum Initialization {
        SUCCESS,
        FAILURE
    }

    private final Initialization initialization;
    private final String description;

    public MolocoInitStatus(Initialization initialization, String description) {
        this.initialization = initialization;
        this.description = description;
    }

    public Initialization getInitialization() {
        return initialization;
    }

    public String getDescription() {
        return description;
    }
}

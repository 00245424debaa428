// Stand-in for Firebase In-App Messaging's Action (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

public class Action {
    private final Button button;

    public Action(Button button) {
        this.button = button;
    }

    public Button getButton() {
        return button;
    }
}

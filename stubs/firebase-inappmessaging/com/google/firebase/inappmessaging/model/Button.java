// Stand-in for Firebase In-App Messaging's Button (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

public class Button {
    private final Text text;

    public Button(Text text) {
        this.text = text;
    }

    public Text getText() {
        return text;
    }
}

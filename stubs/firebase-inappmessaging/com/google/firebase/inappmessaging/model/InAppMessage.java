// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    private final MessageType messageType;

    protected InAppMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}

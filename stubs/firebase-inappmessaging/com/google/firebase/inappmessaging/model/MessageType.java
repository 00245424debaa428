// Stand-in for Firebase In-App Messaging's MessageType (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    MODAL
}

// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (com.google.firebase:firebase-inappmessaging): no campaigns are fetched.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private FirebaseInAppMessagingDisplay displayComponent;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public synchronized void setMessageDisplayComponent(FirebaseInAppMessagingDisplay displayComponent) {
        // Stored but never called in this stub, so no message is ever displayed.
        this.displayComponent = displayComponent;
    }

    public synchronized void removeDisplayComponent() {
        this.displayComponent = null;
    }
}

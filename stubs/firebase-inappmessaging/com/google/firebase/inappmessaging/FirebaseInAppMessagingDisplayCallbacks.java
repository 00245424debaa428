// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (com.google.firebase:firebase-inappmessaging).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}

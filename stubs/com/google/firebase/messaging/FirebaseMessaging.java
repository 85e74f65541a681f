/*
 * Stand-in for Firebase Cloud Messaging's token source, FirebaseMessaging (firebase-messaging 24.1.0
 * is served, but it can't run here: its FirebaseApp needs the project's google-services config, which
 * the app doesn't carry, and the token comes from Play services and Firebase's servers). It takes the
 * served class's place for the app's one call, getInstance().getToken(): the device has no token
 * (the task fails as when Play services are not available) unless a test's own call sets one.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String current = token;
        return current == null ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(current);
    }

    /** For a test: the registration token the device has from now on (null: none). */
    public static void setToken(String value) {
        token = value;
    }
}

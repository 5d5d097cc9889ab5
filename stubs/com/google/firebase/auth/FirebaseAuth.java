package com.google.firebase.auth;

/**
 * STAND-IN for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central
 * does not serve. It keeps one local signed-in user id; signOut clears it, as the real one does.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private String uid = "local-user";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user's id, or null once signed out. */
    public String getUid() {
        return uid;
    }

    public void signOut() {
        uid = null;
    }
}

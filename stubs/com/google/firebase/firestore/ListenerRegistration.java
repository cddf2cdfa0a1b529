package com.google.firebase.firestore;

/** Stand-in for a Firestore snapshot listener's handle (stubs/, see README). */
public interface ListenerRegistration {
    void remove();
}

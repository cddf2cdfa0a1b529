package com.google.firebase.firestore;

/** Stand-in for Firestore's snapshot listener (stubs/, see README). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

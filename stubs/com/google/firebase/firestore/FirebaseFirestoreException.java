/*
 * Holds only a message; Firestore's own exception also carries an error code, which this one has
 * no way to give.
 */
package com.google.firebase.firestore;

/** Stand-in for Firestore's error (stubs/, see README). */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

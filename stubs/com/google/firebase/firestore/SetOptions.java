package com.google.firebase.firestore;

/** Stand-in for Firestore's set options (stubs/, see README): merge keeps the fields not written. */
public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}

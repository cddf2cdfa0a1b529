package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/** Stand-in for Firestore's field transforms (stubs/, see README), applied to the stored value on write. */
public abstract class FieldValue {
    abstract Object apply(Object current);

    private static FieldValue of(UnaryOperator<Object> op) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                return op.apply(current);
            }
        };
    }

    /** Adds each element not already in the array (a missing or non-array field becomes an array). */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> add = (List<Object>) FirebaseFirestore.toValue(elements);
        return of(current -> {
            List<Object> list = current instanceof List ? new ArrayList<>((List<Object>) current) : new ArrayList<>();
            for (Object e : add) if (!list.contains(e)) list.add(e);
            return list;
        });
    }

    /** Removes every instance of each element. */
    public static FieldValue arrayRemove(Object... elements) {
        List<Object> remove = (List<Object>) FirebaseFirestore.toValue(elements);
        return of(current -> {
            List<Object> list = current instanceof List ? new ArrayList<>((List<Object>) current) : new ArrayList<>();
            list.removeAll(remove);
            return list;
        });
    }

    /** Adds n to the stored number (a missing or non-numeric field counts as 0). */
    public static FieldValue increment(long n) {
        // A stored double is cut to a long here before adding, unlike the real increment, which
        // keeps it a double.
        return of(current -> (current instanceof Number ? ((Number) current).longValue() : 0L) + n);
    }
}

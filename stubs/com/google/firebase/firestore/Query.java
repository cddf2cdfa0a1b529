/*
 * Runs each query in memory over the whole collection, filtering and then sorting, on every get
 * and on every change check of a listener; unlike Firestore, only array-contains filters and
 * orderBy are offered.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for a Firestore query over one collection (stubs/, see README): filters, then order. */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query with(Predicate<Map<String, Object>> filter, String orderField, Direction direction) {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.directions.addAll(directions);
        if (filter != null) q.filters.add(filter);
        if (orderField != null) {
            q.orderFields.add(orderField);
            q.directions.add(direction);
        }
        return q;
    }

    public Query whereArrayContains(String field, Object value) {
        Object v = FirebaseFirestore.toValue(value);
        return with(d -> d.get(field) instanceof List && ((List<?>) d.get(field)).contains(v), null, null);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Documents without the field are left out, as in Firestore. */
    public Query orderBy(String field, Direction direction) {
        return with(d -> d.get(field) != null, field, direction);
    }

    /**
     * The task is already complete when returned, because the query has already run in memory;
     * Firestore's task completes later, after the read.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    /** Fires now and again after each write that changes the result, on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        List<Object> last = new ArrayList<>();
        Runnable[] check = new Runnable[1];
        check[0] = () -> {
            QuerySnapshot snapshot = run();
            List<Object> now = new ArrayList<>();
            for (DocumentSnapshot d : snapshot.getDocuments()) {
                now.add(d.getId());
                now.add(d.getData());
            }
            synchronized (last) {
                if (!last.isEmpty() && last.get(0).equals(now)) return;
                last.clear();
                last.add(now);
            }
            FirebaseFirestore.onMainThread(() -> {
                if (db.isListening(check[0])) listener.onEvent(snapshot, null);
            });
        };
        return db.listen(check[0]);
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : db.readCollection(path).entrySet()) {
            boolean keep = true;
            for (Predicate<Map<String, Object>> f : filters) keep &= f.test(e.getValue());
            if (keep) result.add(new QueryDocumentSnapshot(new DocumentReference(db, e.getKey()), e.getValue()));
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            String field = orderFields.get(i);
            Comparator<QueryDocumentSnapshot> c = (a, b) -> compareValues(a.get(field), b.get(field));
            order = order.thenComparing(directions.get(i) == Direction.DESCENDING ? c.reversed() : c);
        }
        result.sort(order);
        return new QuerySnapshot(result);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3 : v instanceof String ? 4 : 5;
    }

    /**
     * Values outside null, boolean, number, timestamp and string, such as lists and maps, all
     * compare equal here; Firestore gives those types a fixed order of their own.
     */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb || ra == 0 || ra == 5) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }
}

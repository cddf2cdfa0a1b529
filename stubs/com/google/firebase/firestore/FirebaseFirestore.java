package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Cloud Firestore (stubs/, see README): a small document store in this process,
 * shared by the whole app. Documents are kept by path ("users/u1", "movies/5/comments/c1");
 * results come back through play-services Tasks, snapshot events on the main thread.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** For tests (FirebaseApp.resetForTests). */
    public synchronized void resetStandIn() {
        docs.clear();
        listeners.clear();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = docs.get(path);
        return data == null ? null : (Map<String, Object>) copy(data);
    }

    /** Documents directly under the collection, in id order. */
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> out = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            String p = e.getKey();
            if (p.startsWith(collectionPath + "/") && p.indexOf('/', collectionPath.length() + 1) < 0) {
                out.put(p, (Map<String, Object>) copy(e.getValue()));
            }
        }
        return out;
    }

    /** Writes fields into the document (replacing it unless merge); null data deletes it. */
    void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            if (fields == null) {
                docs.remove(path);
            } else {
                Map<String, Object> old = docs.get(path);
                Map<String, Object> data = merge && old != null ? old : new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : fields.entrySet()) {
                    // With merge, a nested map replaces the stored one whole here, unlike a real
                    // merging set, which combines nested fields.
                    data.put(e.getKey(), resolve(data.get(e.getKey()), e.getValue()));
                }
                docs.put(path, data);
            }
        }
        List<Runnable> toCheck;
        synchronized (this) {
            toCheck = new ArrayList<>(listeners);
        }
        for (Runnable r : toCheck) r.run();
    }

    synchronized boolean exists(String path) {
        return docs.containsKey(path);
    }

    synchronized ListenerRegistration listen(Runnable check) {
        listeners.add(check);
        check.run();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.remove(check);
            }
        };
    }

    synchronized boolean isListening(Runnable check) {
        return listeners.contains(check);
    }

    static void onMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Object resolve(Object current, Object value) {
        if (value instanceof FieldValue) return ((FieldValue) value).apply(current);
        if (value instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                m.put(e.getKey(), resolve(null, e.getValue()));
            }
            return m;
        }
        return value;
    }

    /** A value as the store keeps it: whole numbers as Long, a plain object as a map of its fields. */
    static Object toValue(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp || v instanceof FieldValue) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        // Arrays become lists here, unlike the real mapper, which rejects arrays.
        if (v instanceof Object[]) return toValue(Arrays.asList((Object[]) v));
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(toValue(o));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            return map;
        }
        // Every non-static, non-transient field is stored here, private ones too, and @Exclude and
        // @PropertyName are not honored, unlike the real mapper, which reads public fields and
        // getters.
        for (Class<?> c = v.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    map.putIfAbsent(f.getName(), toValue(f.get(v)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return map;
    }

    static Object copy(Object v) {
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(copy(o));
            return list;
        }
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) map.put(e.getKey(), copy(e.getValue()));
            return map;
        }
        return v;
    }
}

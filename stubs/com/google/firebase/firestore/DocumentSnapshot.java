package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;

import java.util.Map;

/** Stand-in for a Firestore document snapshot (stubs/, see README); toObject maps fields by name (Gson). */
public class DocumentSnapshot {
    private static final Gson GSON = new Gson();
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirebaseFirestore.copy(data);
    }

    public Object get(String field) {
        return data == null ? null : FirebaseFirestore.copy(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        // Mapping is Gson's, by field name, so @DocumentId and @PropertyName have no effect here,
        // unlike the real toObject.
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}

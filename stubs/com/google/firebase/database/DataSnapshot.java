// Stand-in for com.google.firebase:firebase-database (not served by any registry here). It reads
// a node once per listener through the Realtime Database REST form: GET <databaseUrl>/<path>.json.
package com.google.firebase.database;

/** A node's value as org.json parsed it: String, Number, Boolean, JSONObject, JSONArray or null. */
public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value when it is an instance of valueType, else null. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}

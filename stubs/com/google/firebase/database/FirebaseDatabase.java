// Stand-in for com.google.firebase:firebase-database (not served by any registry here). It reads
// a node once per listener through the Realtime Database REST form: GET <databaseUrl>/<path>.json.
package com.google.firebase.database;

/** The database of the default FirebaseApp; its URL is looked up when a node is read. */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

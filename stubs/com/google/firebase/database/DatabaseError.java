// Stand-in for com.google.firebase:firebase-database (not served by any registry here). It reads
// a node once per listener through the Realtime Database REST form: GET <databaseUrl>/<path>.json.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

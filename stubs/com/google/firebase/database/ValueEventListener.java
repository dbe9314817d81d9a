// Stand-in for com.google.firebase:firebase-database (not served by any registry here). It reads
// a node once per listener through the Realtime Database REST form: GET <databaseUrl>/<path>.json.
package com.google.firebase.database;

/** Both methods are called on the main looper. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

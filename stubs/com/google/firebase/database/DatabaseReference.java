// Stand-in for the Firebase Realtime Database client (see README): a path into the JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the file once and calls the listener on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(System.getProperty("firebase.database.file", ""))) {
            DataSnapshot snapshot = new DataSnapshot(new JsonParser().parse(reader));
            for (String key : path.split("/")) {
                snapshot = key.isEmpty() ? snapshot : snapshot.child(key);
            }
            final DataSnapshot result = snapshot;
            main.post(() -> listener.onDataChange(result));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }
}

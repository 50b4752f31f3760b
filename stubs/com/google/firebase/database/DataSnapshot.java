// Stand-in for the Firebase Realtime Database client (see README): a node of the JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value != null && value.isJsonObject() ? value.getAsJsonObject().get(path) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    /** Null where there is no value; a String, Double, Boolean, Map or List otherwise. */
    public Object getValue() {
        return value == null || value.isJsonNull() ? null : new Gson().fromJson(value, Object.class);
    }
}

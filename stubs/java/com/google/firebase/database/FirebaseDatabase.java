/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase realtime database
 * client, not served here; there is no database server either).
 *
 * The database's JSON tree is read from a data file named by the system property
 * "firebase.database.file" (DATA_FILE_PROPERTY). When the property is not set, the file
 * stubs/firebase-database.json below the working directory is used if it exists, else the tree
 * is empty. The file is read again on every addValueEventListener, so a test changes the data by
 * pointing the property at another file (or rewriting the file) before the listener is attached;
 * notifyDataChanged() re-reads it and delivers the new values to the listeners attached now, as
 * the server pushes a change to a real client.
 *
 * Listeners are called on the main looper (posted, as the real client does), or directly when
 * there is no main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    /** System property naming the JSON file that holds the database tree. */
    public static final String DATA_FILE_PROPERTY = "firebase.database.file";

    /** Used when the property is not set and this file exists (relative to the working dir). */
    public static final String DEFAULT_DATA_FILE = "stubs/firebase-database.json";

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final FirebaseApp app;
    private boolean used;
    private boolean persistenceEnabled;
    /** Attached listeners, by the path of the reference they were added to. */
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    /** Called by FirebaseApp, which keeps one database instance per app. */
    public static FirebaseDatabase newInstance(FirebaseApp app) {
        return new FirebaseDatabase(app);
    }

    /** The database of the default app; FirebaseApp.initializeApp must have run before. */
    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().getDatabase();
    }

    /**
     * Turns on the local cache. As with the real client, this is only allowed before any other
     * use of the instance. The stand-in reads its data file on every read anyway.
     */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any "
                    + "other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = isEnabled;
    }

    public synchronized boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    /** The root of the tree. */
    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, "");
    }

    /**
     * Re-reads the data file and calls every attached listener with its node's new value, as the
     * server's push of a change does for a real client.
     */
    public void notifyDataChanged() {
        List<Map.Entry<ValueEventListener, String>> attached;
        synchronized (this) {
            attached = new ArrayList<>(listeners.entrySet());
        }
        for (Map.Entry<ValueEventListener, String> e : attached) {
            deliver(e.getValue(), e.getKey());
        }
    }

    /** The data file in use now: the property's, else the default one, else null. */
    public static File dataFile() {
        String name = System.getProperty(DATA_FILE_PROPERTY);
        if (name != null && !name.isEmpty()) {
            return new File(name);
        }
        File fallback = new File(DEFAULT_DATA_FILE);
        return fallback.isFile() ? fallback : null;
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.put(listener, path);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private synchronized boolean isAttached(ValueEventListener listener, String path) {
        return path.equals(listeners.get(listener));
    }

    /** Reads the node at path now and hands it to the listener on the main looper. */
    void deliver(final String path, final ValueEventListener listener) {
        final DataSnapshot snapshot;
        final DatabaseError error;
        DataSnapshot s = null;
        DatabaseError err = null;
        try {
            s = new DataSnapshot(keyOf(path), readNode(path));
        } catch (Exception e) {
            err = new DatabaseError(DatabaseError.UNAVAILABLE,
                    "cannot read the data file " + dataFile() + ": " + e.getMessage(), e);
        }
        snapshot = s;
        error = err;
        Runnable call = new Runnable() {
            @Override
            public void run() {
                // A listener removed before the call ran gets nothing, as with the real client.
                if (!isAttached(listener, path)) {
                    return;
                }
                if (error != null) {
                    removeListener(listener);
                    listener.onCancelled(error);
                } else {
                    listener.onDataChange(snapshot);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            call.run();
        } else {
            new Handler(main).post(call);
        }
    }

    private static JsonNode readNode(String path) throws Exception {
        File file = dataFile();
        JsonNode node = file == null ? MissingNode.getInstance() : MAPPER.readTree(file);
        if (node == null) {
            node = MissingNode.getInstance();
        }
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node.path(segment);
            }
        }
        return node;
    }

    private static String keyOf(String path) {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

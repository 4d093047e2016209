/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase realtime database
 * client, not served here): a path into the stand-in database's JSON tree (see
 * FirebaseDatabase for where the tree comes from).
 */
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;
    private boolean synced;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The reference to a child node; the path may hold several segments ("a/b"). */
    public DatabaseReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("Can't pass null or empty path to child()");
        }
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** Keeping the node synced has nothing to do here: every read goes to the data file. */
    public void keepSynced(boolean keepSynced) {
        this.synced = keepSynced;
    }

    /**
     * Attaches the listener and calls it (posted to the main looper) with the node's current
     * value; it is called again on every FirebaseDatabase.notifyDataChanged() until removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.addListener(path, listener);
        database.deliver(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.removeListener(listener);
    }

    /** The last segment of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "DatabaseReference(/" + path + (synced ? ", synced" : "") + ")";
    }
}

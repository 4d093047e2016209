/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase core), which is not served here.
 * Only what the app calls: initializeApp(Context). It keeps the application context so the
 * realtime-database stand-in belongs to an initialised app, as with the real client.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private com.google.firebase.database.FirebaseDatabase database;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Initialises the default app; later calls from the same application return the same
     * instance. A new application object (as each Robolectric test creates one) gets a new app,
     * and with it a new database instance.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    /** The default app; throws like the real client when initializeApp was not called. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The database instance of this app (used by FirebaseDatabase.getInstance()). */
    public synchronized com.google.firebase.database.FirebaseDatabase getDatabase() {
        if (database == null) {
            database = com.google.firebase.database.FirebaseDatabase.newInstance(this);
        }
        return database;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}

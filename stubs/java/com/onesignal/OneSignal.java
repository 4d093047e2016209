/*
 * Stand-in for com.onesignal.OneSignal (OneSignal push SDK; the served one needs Firebase and
 * Play services, which are not here, and there is no push service to reach).
 *
 * startInit(context)...init() registers this device: it gets a user id (a random UUID kept in
 * the "OneSignal" SharedPreferences, so it stays the same across starts). sendTag keeps the tags
 * it is sent, also in those SharedPreferences; a test reads them with getSentTags() and empties
 * them with clearSentTags().
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class OneSignal {

    /** How a notification is shown while the app is in front. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    static final String PREFS = "OneSignal";
    static final String KEY_USER_ID = "userId";
    static final String TAG_PREFIX = "tag.";

    private static Context appContext;
    private static String userId;
    private static OSInFocusDisplayOption inFocusDisplayOption = OSInFocusDisplayOption.InAppAlert;
    private static boolean unsubscribeWhenNotificationsAreDisabled;
    /** Tags sent before init (or without a context) are kept here only. */
    private static final Map<String, String> tags = new TreeMap<>();

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Sends one tag; an empty value removes the tag, as with the real service. */
    public static synchronized void sendTag(String key, String value) {
        if (key == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (value == null || value.isEmpty()) {
            tags.remove(key);
            if (prefs != null) {
                prefs.edit().remove(TAG_PREFIX + key).apply();
            }
        } else {
            tags.put(key, value);
            if (prefs != null) {
                prefs.edit().putString(TAG_PREFIX + key, value).apply();
            }
        }
    }

    /** The tags sent so far (a copy). */
    public static synchronized Map<String, String> getSentTags() {
        return Collections.unmodifiableMap(new TreeMap<>(tags));
    }

    /** Forgets all tags (for tests). */
    public static synchronized void clearSentTags() {
        tags.clear();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String k : prefs.getAll().keySet()) {
                if (k.startsWith(TAG_PREFIX)) {
                    editor.remove(k);
                }
            }
            editor.apply();
        }
    }

    public static synchronized OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(userId, userId != null));
    }

    public static synchronized OSInFocusDisplayOption getInFocusDisplayOption() {
        return inFocusDisplayOption;
    }

    public static synchronized boolean getUnsubscribeWhenNotificationsAreDisabled() {
        return unsubscribeWhenNotificationsAreDisabled;
    }

    private static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static synchronized void init(Builder builder) {
        Context context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        inFocusDisplayOption = builder.inFocusDisplayOption;
        unsubscribeWhenNotificationsAreDisabled = builder.unsubscribeWhenNotificationsAreDisabled;
        appContext = context;
        SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, id).apply();
        }
        userId = id;
        // Tags sent before init go to this device's store; the stored ones are the device's tags.
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> e : tags.entrySet()) {
            editor.putString(TAG_PREFIX + e.getKey(), e.getValue());
        }
        editor.apply();
        tags.clear();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(TAG_PREFIX) && e.getValue() instanceof String) {
                tags.put(e.getKey().substring(TAG_PREFIX.length()), (String) e.getValue());
            }
        }
    }

    public static class Builder {

        private final Context context;
        private OSInFocusDisplayOption inFocusDisplayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context must not be null");
            }
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.inFocusDisplayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }
}

/*
 * Stand-in for com.onesignal.OSSubscriptionState (OneSignal push SDK, see OneSignal.java): the
 * device's user (player) id, null before OneSignal's init.
 */
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;
    private final boolean subscribed;

    OSSubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getSubscribed() {
        return subscribed;
    }
}

package at.fensadex.shaker.util

import com.onesignal.OneSignal

/**
 * Sends the push settings to OneSignal as tags, so the segments there follow the app's choices.
 */
class PushServiceManager {

    /**
     * An existing tag with the same key is overwritten.
     */
    fun updateValue(key: String, value: String) {
        OneSignal.sendTag(key, value)
    }
}

/*
 * Exception holding a key and a message, which toString prints after the simple class name.
 */
package at.fensadex.shaker.exception

class LoginException(val key: String, message: String?) : java.lang.Exception(message) {
    override fun toString(): String {
        return "${LoginException::class.java.simpleName} (Key: $key, Message: $message)"
    }
}

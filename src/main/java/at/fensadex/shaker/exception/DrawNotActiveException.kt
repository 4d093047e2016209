/*
 * Exception carrying a key with its message; toString prints both after the class's simple name.
 */
package at.fensadex.shaker.exception

class DrawNotActiveException(val key: String, message: String?) : java.lang.Exception(message) {
    override fun toString(): String {
        return "${DrawNotActiveException::class.java.simpleName} (Key: $key, Message: $message)"
    }
}

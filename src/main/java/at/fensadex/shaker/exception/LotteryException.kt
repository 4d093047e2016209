/*
 * Exception with a key and message; ErrorKeys holds key constants such as INSUFFICIENT_FUNDS,
 * though any string is accepted as key.
 */
package at.fensadex.shaker.exception

class LotteryException(val key: String, message: String?) : java.lang.Exception(message) {
    object ErrorKeys {
        const val INSUFFICIENT_FUNDS: String = "INSUFFICIENT_FUNDS"
    }

    override fun toString(): String {
        return "${LotteryException::class.java.simpleName} (Key: $key, Message: $message)"
    }
}

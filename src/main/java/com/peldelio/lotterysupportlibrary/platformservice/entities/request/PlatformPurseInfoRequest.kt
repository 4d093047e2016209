/*
 * Customer request asking, for one installation token, for the data sets named in returns by the
 * string constants below.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import kotlin.annotation.AnnotationRetention

class PlatformPurseInfoRequest(val installationToken: String,
                               val returns: List<String>)
    : CustomerRequest() {

    /**
     * String constants for the returns list; because returns is a plain List<String>, the type
     * itself accepts any string.
     */
    companion object {
        const val LIMITS = "LIMITS"
        const val PURSE_AMOUNT = "PURSE_AMOUNT"
        const val PURSE_TRANSACTIONS = "PURSE_TRANSACTIONS"
        const val WINS = "WINS"

        @Retention(AnnotationRetention.SOURCE)
        annotation class ReturnType
    }
}

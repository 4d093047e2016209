/*
 * Purse transaction record with a type string, nullable amounts and bet types, and a Joda DateTime
 * creation time; as a plain class it lacks value equality.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import org.joda.time.DateTime

class PurseTransaction(
    val type: String,
    val amount: Long?,
    val donationAmount: Long?,
    val transactionCreated: DateTime,
    val mainBetType: String?,
    val mainBetSubType: String?
) {
    /**
     * Named companion holding type strings, grouped as pay-in, pay-out and others.
     */
    companion object TransactionTypes {
        const val PayInTransaction = "PayInTransaction"
        const val PayInCancelTransaction = "PayInCancelTransaction"
        const val PayInDonationTransaction = "PayInDonationTransaction"

        const val PayOutTransaction = "PayOutTransaction"
        const val PayOutCancelTransaction = "PayOutCancelTransaction"

        const val Win = "WinTransaction"
        const val GameTransaction = "GameTransaction"
    }
}

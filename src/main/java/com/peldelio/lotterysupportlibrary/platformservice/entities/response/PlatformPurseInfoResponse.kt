/*
 * Snapshot of a purse: its balance and donation amount plus lists of limits, wins and
 * transactions; every field is nullable, so callers must handle null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning

class PlatformPurseInfoResponse(
    val purseAmount: Long?,
    val donationAmount: Long?,
    val limits: List<PurseLimit>?,
    val wins: List<PurseWinning>?,
    val purseTransactions: List<PurseTransaction>?,
) : RestResponse()

package com.peldelio.lotterysupportlibrary.lotterydataservice.extensions

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Draw

/**
 * Checks if the given draw is currently open.
 */
fun Draw.isOpen(): Boolean {
    // Both bounds are exclusive, so the exact start or end instant counts as closed.
    return this.payinEndTime.isAfterNow && this.payinStartTime.isBeforeNow
}

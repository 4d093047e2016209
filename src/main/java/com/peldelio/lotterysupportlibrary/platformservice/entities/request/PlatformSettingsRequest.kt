/*
 * Lottery request carrying an installation token, an optional list of PurseSettings and an
 * optional Int payInLimit, either of which may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseSettings

class PlatformSettingsRequest constructor(val installationToken: String,
                                          val settings: List<PurseSettings>?,
                                          val payInLimit: Int?) : LotteryRequest()

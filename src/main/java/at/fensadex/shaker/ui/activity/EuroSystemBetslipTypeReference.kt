package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Jackson type token for a list of [SystemTip].
 */
internal class EuroSystemBetslipTypeReference : TypeReference<List<SystemTip>>()

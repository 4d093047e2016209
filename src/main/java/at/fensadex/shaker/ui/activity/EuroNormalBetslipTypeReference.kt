package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Jackson type token for a list of [EuroNormalTip].
 */
internal class EuroNormalBetslipTypeReference : TypeReference<List<EuroNormalTip>>()

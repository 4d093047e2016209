package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.fasterxml.jackson.core.type.TypeReference

import java.util.ArrayList

/**
 * Jackson type token for an [ArrayList] of [EuroNormalTip].
 */
internal class EuroNormalTipPickerTypeReference : TypeReference<ArrayList<EuroNormalTip>>()

/*
 * Jackson TypeReference that keeps List<SystemTip> available at runtime for deserializing lists of
 * system tips.
 */
package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.fasterxml.jackson.core.type.TypeReference

class LottoSystemBetslipTypeReference internal constructor() : TypeReference<List<SystemTip>>() {

}

/*
 * Jackson TypeReference subclass that keeps the List<LottoNormalTip> element type available at
 * runtime for deserialization.
 */
package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.fasterxml.jackson.core.type.TypeReference

class LottoNormalBetslipTypeReference internal constructor() : TypeReference<List<LottoNormalTip>>() {

}

/*
 * Jackson TypeReference that keeps the ArrayList<LottoNormalTip> type at runtime, so
 * deserialization yields a java.util.ArrayList.
 */
package at.fensadex.shaker.ui.activity

import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.fasterxml.jackson.core.type.TypeReference
import java.util.ArrayList

class LottoNormalTipPickerTypeReference internal constructor() : TypeReference<ArrayList<LottoNormalTip>>() {

}

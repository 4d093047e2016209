/*
 * Base view contract plus one callback delivering a JSONPage to show.
 */
package at.fensadex.shaker.view

import at.fensadex.shaker.contract.BaseContract

import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage

interface JSONPageView : BaseContract.View {

	fun setContent(page: JSONPage)

}

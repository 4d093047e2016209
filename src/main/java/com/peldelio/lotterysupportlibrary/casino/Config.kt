/*
 * Relative endpoint path used by CasinoDataService's POST call.
 */
package com.peldelio.lotterysupportlibrary.casino

object Config {
	const val DATASERVICE = "/html/casinoDataService"
}

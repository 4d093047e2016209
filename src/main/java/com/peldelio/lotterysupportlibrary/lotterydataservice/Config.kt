/*
 * Holds the request path that LotteryDataService posts to, as a compile-time constant.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice

object Config {
  const val DATASERVICE = "/html/lotteryDataService"
}

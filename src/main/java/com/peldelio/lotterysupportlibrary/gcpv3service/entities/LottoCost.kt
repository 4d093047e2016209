/*
 * Cost request that carries only the base header attributes, under XML root LottoCost.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "LottoCost")
@Namespace(reference = "LottoRequests", prefix = "ns5")
class LottoCost : GCPRequest()

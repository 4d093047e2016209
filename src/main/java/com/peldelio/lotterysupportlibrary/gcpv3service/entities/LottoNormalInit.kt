/*
 * Init request with no fields of its own, under XML root LottoNormalInit in the ns5 namespace.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "LottoNormalInit")
@Namespace(reference = "LottoRequests", prefix = "ns5")
class LottoNormalInit : GCPInitRequest()

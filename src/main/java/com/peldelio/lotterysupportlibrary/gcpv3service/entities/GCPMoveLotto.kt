/*
 * Has the same fields as GCPMove, and only the XML root name becomes GCPMoveLotto.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "GCPMoveLotto")
@Namespace(reference = "LottoRequests", prefix = "ns5")
open class GCPMoveLotto : GCPMove()

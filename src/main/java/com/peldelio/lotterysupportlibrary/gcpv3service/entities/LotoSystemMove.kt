/*
 * Lotto move that adds a system tip, which must be set before serializing, under XML root
 * LottoSystemMove.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "LottoSystemMove")
@Namespace(reference = "LottoRequests", prefix = "ns5")
class LotoSystemMove : GCPMoveLotto() {

    @JsonProperty("SystemTip")
    @get:Element
    @set:Element
    lateinit var lottoSystemTip: LottoSystemTip
}

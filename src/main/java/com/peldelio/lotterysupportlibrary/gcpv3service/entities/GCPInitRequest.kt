/*
 * Maps an optional ticket id to JSON and to a Simple XML GCPInitRequest root that uses the same
 * ns5 and LottoRequests pair as GCP3Writer.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "GCPInitRequest")
@Namespace(reference = "LottoRequests", prefix = "ns5")
open class GCPInitRequest : GCPRequest() {
    /**
     * With required=false, the XML attribute may be absent and ticketId then stays null.
     */
    @field:JsonProperty("ticketId")
    @get:Attribute(required = false)
    @set:Attribute(required = false)
    var ticketId: Int? = null
}

/*
 * Move request serialized two ways: Jackson maps the JSON names, and Simple XML writes a GCPMove
 * root in the LottoRequests namespace with prefix ns5.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Suppress("unused")
@Root(name = "GCPMove")
@Namespace(reference = "LottoRequests", prefix = "ns5")
open class GCPMove : GCPRequest() {

    /**
     * The annotations sit on both accessors, so Simple XML reads and writes these fields through
     * the property getter and setter.
     */
    @JsonProperty("DrawsCount")
    @get:Element(name = "DrawsCount")
    @set:Element(name = "DrawsCount")
    var drawsCount: Int = 0

    @JsonProperty("JokerActive")
    @get:Element(name = "JokerActive")
    @set:Element(name = "JokerActive")
    var jokerActive: Boolean = false

    @JsonProperty("Jokers")
    @get:ElementList(name = "Jokers")
    @set:ElementList(name = "Jokers")
    var jokers: List<String>? = mutableListOf()
}

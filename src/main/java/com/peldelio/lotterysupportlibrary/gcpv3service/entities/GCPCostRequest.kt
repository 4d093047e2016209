/*
 * Adds joker and tip counts to GCPRequest as JokersCount and TipsCount, both starting at 0.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

class GCPCostRequest : GCPRequest() {

    @JsonProperty("JokersCount")
    var jokersCount: Int = 0

    @JsonProperty("TipsCount")
    var tipsCount: Int = 0
}

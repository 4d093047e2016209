/*
 * Adds cash and donation balances to GCPResponse, read from BalanceCash and BalanceDonation and
 * defaulting to 0.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service.entities

import com.fasterxml.jackson.annotation.JsonProperty

class GCPBalanceResponse : GCPResponse() {

    @JsonProperty("BalanceCash")
    var balanceCash: Int = 0

    @JsonProperty("BalanceDonation")
    var balanceDonation: Int = 0
}

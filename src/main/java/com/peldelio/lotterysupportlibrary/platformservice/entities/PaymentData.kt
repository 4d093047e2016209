/*
 * Jackson-mapped holder for last and stored payment data, where either part may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentData(
    @JsonProperty("LastPaymentData") val lastPaymentData: LastPaymentData?,
    @JsonProperty("StoredPaymentData") val storedPaymentData: StoredPaymentData?
)

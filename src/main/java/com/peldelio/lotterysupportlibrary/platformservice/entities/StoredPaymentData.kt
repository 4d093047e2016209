/*
 * Wraps a list of payment items read from the singular JSON key PaymentDataItem.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class StoredPaymentData(
        @JsonProperty("PaymentDataItem") val paymentDataItem: List<PaymentDataItem>
)

/*
 * Jackson maps the JSON key PaymentDataItem onto one required item.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LastPaymentData(
    @JsonProperty("PaymentDataItem") val paymentDataItem: PaymentDataItem
)

/*
 * Four non-null strings for one payment item, without explicit JSON names.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class PaymentDataItem(
    val paymentType: String,
    val linkUrl: String,
    val paymentDescription: String,
    val imageSrc: String
)

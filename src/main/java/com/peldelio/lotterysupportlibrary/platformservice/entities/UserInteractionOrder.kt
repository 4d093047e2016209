/*
 * Immutable value grouping a header, message, button text and button link for one prompt.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class UserInteractionOrder(val headerText: String,
                                val messageText: String,
                                val buttonLink: String,
                                val buttonText: String)

/*
 * Wraps the list read from a "Message" key; the list may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class MessageWraper(@param:JsonProperty("Message") val message: List<Message>?)

/*
 * Response listing teaser content items; Jackson reads the list from the JSON key TeaserContent,
 * and the list may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.TeaserContentItem
import com.fasterxml.jackson.annotation.JsonProperty

class PlatformTeaserResponse(
    @JsonProperty("TeaserContent")
    val teaserContentItems: List<TeaserContentItem>?
) : RestSessionResponse()

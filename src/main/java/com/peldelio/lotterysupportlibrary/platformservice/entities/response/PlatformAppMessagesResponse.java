/*
 * Holds the list of app messages the platform returns, read from the JSON key AppMessage, along
 * with the inherited session and message data.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * App messages retrieved from the platform.
 */
public class PlatformAppMessagesResponse extends RestSessionResponse {

    /**
     * The key is singular although the field holds a whole list of messages.
     */
    @JsonProperty("AppMessage")
    public List<AppMessage> appMessages;
}

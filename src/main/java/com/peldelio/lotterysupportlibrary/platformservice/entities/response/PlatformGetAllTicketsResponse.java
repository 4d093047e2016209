package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Retrieve played tickets in the archive from the order platform.
 */
public class PlatformGetAllTicketsResponse extends RestSessionResponse {

    /**
     * The "TicketInfos" key fills tickets, which is null rather than empty when absent.
     */
    @JsonProperty("TicketInfos")
    public List<TicketInfo> tickets;
}

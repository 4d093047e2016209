/*
 * Request body carrying a ticket's serial number and checksum, extending RestRequest directly.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCheckScratchTicketRequest(val ticketSerialNumber: String,
                                        val ticketChecksum: String) : RestRequest()

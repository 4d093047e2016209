/*
 * Abstract subtype of RestRequest that adds no members, so it only groups its subclasses by type.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

abstract class CustomerRequest : RestRequest()

/*
 * Response base whose subtypes must also provide non-null session data.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

abstract class RestSessionResponse : RestResponse() {
    abstract val sessionData: SessionData
}

/*
 * Carries session token, cookie and view mode names and values, every field nullable.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

data class SessionData(
    val viewmodeParameterName: String?,
    val sessionToken: String?,
    val sessionTokenName: String?,
    val viewmodeValueApp: String?,
    val sessionCookie: String?,
    val sessionCookieName: String?
)

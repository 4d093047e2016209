package com.peldelio.lotterysupportlibrary.util

import android.content.Context

import java.io.File
import java.util.UUID

/**
 * A random id made on the first call and kept in the app's files, so it stays the same until the
 * app's data is cleared.
 */
object Installation {
    private const val FILE_NAME = "INSTALLATION"

    private var id: String? = null

    /**
     * Without a context the id cannot be stored; one is then made for this process only.
     */
    @Synchronized
    fun id(context: Context?): String {
        id?.let { return it }
        val newId = if (context == null) {
            UUID.randomUUID().toString()
        } else {
            val file = File(context.filesDir, FILE_NAME)
            if (!file.exists()) file.writeText(UUID.randomUUID().toString())
            file.readText()
        }
        id = newId
        return newId
    }
}

package com.peldelio.lotterysupportlibrary.util.jackson.module

import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.datatype.joda.cfg.FormatConfig
import com.fasterxml.jackson.datatype.joda.deser.DateTimeDeserializer
import com.fasterxml.jackson.datatype.joda.ser.DateTimeSerializer

import org.joda.time.DateTime

/**
 * Reads and writes Joda DateTime as ISO-8601 text, e.g. "2019-05-04T18:00:00.000Z"; reading also
 * takes epoch millis. jackson-datatype-joda does the work.
 */
class ISO8601DateTimeModule : SimpleModule("ISO8601DateTimeModule") {
    init {
        addSerializer(DateTime::class.java, DateTimeSerializer(FormatConfig.DEFAULT_DATETIME_PRINTER.withUseTimestamp(false)))
        addDeserializer(DateTime::class.java, DateTimeDeserializer.forType(DateTime::class.java))
    }
}

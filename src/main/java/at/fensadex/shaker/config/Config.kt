/*
 * Holds one shared Joda-Time formatter for a weekday, a date and a 24-hour time.
 */
package at.fensadex.shaker.config

import org.joda.time.format.DateTimeFormat

object Config {
    val DATE_TIME_FORMATTER = DateTimeFormat.forPattern("E dd.MM.yyyy HH:mm")
}

/*
 * Turns millisecond values into text: a duration in words, a timestamp as a date in the default
 * locale, and relative "ago" wording that switches to an absolute date once two days have passed.
 */
package com.solbetix.utils.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Example: 3723000 gives 3723 seconds, 1 hour, 62 minus 60 = 2 minutes and 3 seconds, so "1 hour 2
 * minutes 3 seconds". Leftover milliseconds are dropped, hours have no upper limit, and the
 * seconds part is always added.
 */
fun Long.timeToString(): String {
    val seconds = this / 1000
    val hours: Long = seconds / 3600
    val minutes: Long = seconds / 60 - 60 * hours
    val secs = seconds - hours * 3600 - minutes * 60
    var message = ""
    message += if (hours > 0) "${hours}${if (hours > 1) " hours" else " hour"}" else ""
    val separator = if (message.isEmpty()) "" else " "
    val minutesUnit = if (minutes > 1) "minutes" else "minute"
    if (minutes > 0) message += "$separator$minutes $minutesUnit"
    message += if (message.isEmpty()) "" else " "
    message += if (secs > 1) "$secs seconds" else "$secs second"
    return message
}

fun Long.toReadableDate(format: String = "d MMMM yyyy, HH:mm:ss"): String =
        if (this == 0L) "Unknown" else {
            SimpleDateFormat(format, Locale.getDefault()).format(this)
        }
fun Long.toReadableDateShort(): String = this.toReadableDate("dd MMM, yyyy")
/** Transform long time in millis to friendly "ago" format
  * I.e. if the time is  yesterday, the result will be "yesterday","just now" or "5 minutes ago" */
 fun Long.toTimeAgoString(): String {
    // Times in the future give a negative difference and land on "just now". Three hours back
    // gives 10800000 divided by 3600000, so "3  hours ago".
    val currentTime = Calendar.getInstance().timeInMillis
    val difference = currentTime.minus(this)
    return when {
        difference < TimeUnit.MINUTES.toMillis(1) -> {
            "just now"
        }
        difference < TimeUnit.MINUTES.toMillis(2) ->
            "a minute ago"
        difference < TimeUnit.MINUTES.toMillis(50) ->
            "${difference / TimeUnit.MINUTES.toMillis(1)}  minutes ago"
        difference < TimeUnit.MINUTES.toMillis(90) ->
            "an hour ago"
        difference < TimeUnit.DAYS.toMillis(1) ->
            "${difference / TimeUnit.HOURS.toMillis(1)}  hours ago"
        difference < TimeUnit.DAYS.toMillis(2) -> {
            "yesterday"
        }
        else -> this.toReadableDate(format = "d MMMM yyyy, HH:mm")
    }
}

/**
 * The result is truncated, so 1999 gives 1.
 */
fun Long.millisecondsToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/*
 * Describes a reading goal as a time span plus a book count, and converts spans to milliseconds.
 */
package com.elrino.bookreader.data.model

import java.io.Serializable

data class GoalSettings(
    val readingTime: Duration,
    val readBook: Int
): Serializable


/**
 * Sums each part as Long to avoid Int overflow; for example, 1h 2m 3s gives 3,600,000 + 120,000 +
 * 3,000 = 3,723,000.
 */
fun Duration.toMilliseconds(): Long {
    val oneMinute: Long = 60 * 1000
    val oneHour: Long = 60 * oneMinute
    return (this.hour.toLong() * oneHour) +
            (this.minutes.toLong() * oneMinute) +
            (this.seconds.toLong() * 1000)
}

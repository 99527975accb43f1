/*
 * Two choices, ALL and ONE_YEAR, with no data or behaviour attached.
 */
package app.range

enum class TimeRange { ALL, ONE_YEAR }

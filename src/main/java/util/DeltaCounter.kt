/*
 * Holds one mutable integer count, zero by default; equality compares count.
 */
package util

data class DeltaCounter(
    var count: Int = 0
)

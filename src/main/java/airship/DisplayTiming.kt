/*
 * Enumerates two display timings: immediate or delayed.
 */
package airship

enum class DisplayTiming {
    IMMEDIATE,
    DELAY
}

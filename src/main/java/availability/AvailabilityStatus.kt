/*
 * Two outcomes of a lookup: available or not found.
 */
package availability

enum class AvailabilityStatus {
    AVAILABLE,
    NOT_FOUND
}

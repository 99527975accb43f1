/*
 * Declares an empty class with no state or behavior of its own.
 */
package eventdetail

class UnusedMarker

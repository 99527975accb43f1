/*
 * Declares an empty class with no state or behavior.
 */
package app.marker

class StabilityMarker

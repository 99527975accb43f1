/*
 * Declares an empty class with no members or behaviour.
 */
package app.compose.marker2

class StabilityMarker

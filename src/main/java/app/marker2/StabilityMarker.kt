/*
 * Declares an empty public class with no members or behavior.
 */
package app.marker2

class StabilityMarker

/*
 * Declares an empty marker class that has no members or behaviour.
 */
package app.marker3

class StabilityMarkerOne

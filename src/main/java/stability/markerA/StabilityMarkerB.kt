/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package stability.markerA

class StabilityMarkerB

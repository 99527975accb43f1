package app.util4

/**
 * An empty class with no members or state.
 */
class StabilityMarker

package app.placeholder

/**
 * Declares an empty class with no members, state or behavior.
 */
class PlaceholderC

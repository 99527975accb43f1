/*
 * Declares an empty internal class with no members, state or behavior.
 */
package person.detail.actions

internal class StabilityMarker

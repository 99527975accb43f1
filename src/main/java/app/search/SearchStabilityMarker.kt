/*
 * Declares an empty class with no members or state.
 */
package app.search

class SearchStabilityMarker

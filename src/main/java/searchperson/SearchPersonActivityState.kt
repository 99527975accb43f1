/*
 * Holds which result area is shown; a fresh state starts at INITIAL.
 */
package searchperson

internal data class SearchPersonActivityState(
    val searchPersonActivityResultArea: SearchPersonResultArea = SearchPersonResultArea.INITIAL
)

/*
 * Lists the two areas the search person state can show; INITIAL is the default.
 */
package searchperson

internal enum class SearchPersonResultArea { INITIAL, RESULT }

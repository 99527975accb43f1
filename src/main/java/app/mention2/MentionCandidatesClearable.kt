/*
 * Lets callers empty the mention candidate list without knowing its view.
 */
package app.mention2

interface MentionCandidatesClearable {

    fun clear()
}

/*
 * Forwards edited note text to onNoteChanged; a non-String argument throws ClassCastException.
 */
package app.personDetail.ralriNex

class StringCallbackAdapter(
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(note: Any?) =
        (receiver as EditRalriNexCallbacks).onNoteChanged(note as String)
}

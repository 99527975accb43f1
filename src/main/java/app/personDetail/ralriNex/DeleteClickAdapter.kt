package app.personDetail.ralriNex

import ralrinex.create.RalriNexCreateListener

class DeleteClickAdapter(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Kind 0 needs an EditRalriNexCallbacks receiver; other kinds need a
     * RalriNexCreateListener; a mismatch throws ClassCastException.
     */
    override fun invoke() = when (kind) {
        0 -> (receiver as EditRalriNexCallbacks).onClickDelete()
        else -> (receiver as RalriNexCreateListener).onClickConfirm()
    }
}

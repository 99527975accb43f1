package app.personDetail.ralriNex

import ralrinex.create.RalriNexCreateListener

class RalriNexCallbackAdapter(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Kind 0 needs an EditRalriNexCallbacks receiver; any other kind needs a
     * RalriNexCreateListener, otherwise the cast throws.
     */
    override fun invoke() = when (kind) {
        0 -> (receiver as EditRalriNexCallbacks).onClickBack()
        else -> (receiver as RalriNexCreateListener).onClickNetworkRetry()
    }
}

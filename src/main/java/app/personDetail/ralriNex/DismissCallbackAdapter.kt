package app.personDetail.ralriNex

/**
 * Invoking it calls onRemoveImage; receiver must be an EditRalriNexCallbacks.
 */
class DismissCallbackAdapter(private val receiver: Any) : () -> Unit {
    override fun invoke() = (receiver as EditRalriNexCallbacks).onRemoveImage()
}

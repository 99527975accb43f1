package app.ralrinex.template

/**
 * Wraps the listener as a () -> Unit; invoking it always calls onClickBack.
 */
class ListenerMethodReference(
    private val listener: RalriNexTemplateSelectionListener
) : () -> Unit {
    override fun invoke() {
        listener.onClickBack()
    }
}

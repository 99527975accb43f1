/*
 * Function reference whose invoke calls onDismissConnectionErrorDialog on the bound receiver; the
 * constructor passes its arguments straight to FunctionReferenceImpl.
 */
package app.ralrinex.template

import kotlin.jvm.internal.FunctionReferenceImpl

class ViewModelFunctionRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    /**
     * The receiver must be a RalriNexTemplateSelectionListener, or this throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        (receiver as RalriNexTemplateSelectionListener).onDismissConnectionErrorDialog()
        // Returns Unit so callers can treat it as () -> Unit.
        return Unit
    }
}

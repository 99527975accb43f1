/*
 * Wraps a function reference as a two-argument function that casts its receiver to
 * MentionTextListener and forwards both arguments, converted from Number to Int, to
 * onSelectionChanged.
 */
package app.postdetail

import app.mention2.MentionTextListener
import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        (this.receiver as MentionTextListener).
                onSelectionChanged((p1 as Number).toInt(), (p2 as Number).toInt())
    }
}

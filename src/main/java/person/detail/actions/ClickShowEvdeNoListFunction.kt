/*
 * Acts as a zero-argument function reference. Invoking it casts the bound receiver to
 * CardListActions.Callbacks and calls onClickShowEvdeNoListButton; a receiver of any other type
 * throws ClassCastException.
 */
package person.detail.actions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class ClickShowEvdeNoListFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
    ): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? =
        (receiver as CardListActions.Callbacks).onClickShowEvdeNoListButton()

}

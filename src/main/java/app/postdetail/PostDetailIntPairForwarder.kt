package app.postdetail

import app.mention2.MentionTextListener

// Forwards the two int arguments to the referenced method of the receiver
class PostDetailIntPairForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    /**
     * Both arguments must be Numbers. toInt truncates a Long outside Int range, so 2^32 + 5
     * becomes 5.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val start = (arg1 as Number).toInt()
        val end = (arg2 as Number).toInt()
        (receiver as MentionTextListener).onSelectionChanged(start, end)
        // Returns Unit because the forwarded call produces no value.
        return Unit
    }
}

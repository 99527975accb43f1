/*
 * Maps any CharSequence, such as editable text, to a String copy of it; INSTANCE is one shared
 * stateless mapper.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function

class CharSequenceToStringMapper <D: Any, U: Any> : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as CharSequence).toString()
    }
    companion object {
        @JvmField
        val INSTANCE = CharSequenceToStringMapper<Any, Any>()
    }
}

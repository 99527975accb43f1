/*
 * Wraps another InstanceProvider and casts its result to ProvidedInstance. A null result makes it
 * throw NullPointerException instead of returning null.
 */
package onair2

import provided.ProvidedInstance
import app.di.provider.InstanceProvider

class NonNullProvider(
    private val source: InstanceProvider,
) : InstanceProvider {
    override fun provide(): Any {
        return source.provide() as ProvidedInstance?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

package app.actions

import com.urbanairship.UAirship

/**
 * Supplies a component of the shared [UAirship] instance.
 */
internal class UAirshipValueSupplier : fa.a_2<Any> {
    /**
     * Reads through UAirship.g() on every call; nothing is cached here.
     */
    override fun get(): Any {
        return UAirship.g().t
    }
}

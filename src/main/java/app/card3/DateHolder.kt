package app.card3

import java.util.Date

/**
 * get returns a non-null Date, so a value must exist before set.
 */
interface DateHolder {
    fun set(date: Date)

    fun get(): Date

    /** The date as a property: reads through get, writes through set. */
    var date: Date
        get() = get()
        set(value) = set(value)
}

package utils

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

object Subjects {

    /** A new relay that passes each value to its current subscribers; [name] only names it. */
    @Suppress("UNUSED_PARAMETER")
    fun <T : Any> create(name: String): Relay<T> = PublishRelay.create()
}

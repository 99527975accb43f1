/*
 * Declares a holder that exposes a Boolean state stream and a flag setter.
 */
package app.streams

import flow.StateStream

interface FlagStreamHolder {
    val stream: StateStream<Boolean>

    fun setFlag(flag: Boolean)
}

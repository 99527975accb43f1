/*
 * Writes each flag straight into stream, which must be assigned before setFlag runs.
 */
package app.streams

import flow.StateStream

class FlagStreamHolderImpl : FlagStreamHolder {
    override lateinit var stream: StateStream<Boolean>

    override fun setFlag(flag:Boolean) {
        stream.value = flag
    }
}

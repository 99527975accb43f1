/*
 * Accepts strings one at a time and has a separate clear operation.
 */
package app.sync5

interface TextSink {
    fun accept(text: String)
    fun clear()
}

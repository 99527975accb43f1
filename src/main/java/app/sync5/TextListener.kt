/*
 * A single-method callback handed one String at a time.
 */
package app.sync5

interface TextListener {
    fun accept(text: String)
}

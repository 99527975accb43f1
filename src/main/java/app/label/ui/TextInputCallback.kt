/*
 * Delivers entered text as a String through a single method.
 */
package app.label.ui

interface TextInputCallback {
    fun onTextInput(text: String)
}

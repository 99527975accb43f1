/*
 * Single callback that receives search text.
 */
package app.chat.models

interface SearchQueryListener {
    fun query(text: String)
}

/*
 * Declares one clear() call, which the Glide cleaners here implement to cancel loads.
 */
package app.image4

interface Clearable {
    fun clear()
}

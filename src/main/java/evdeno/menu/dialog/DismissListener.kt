/*
 * A single dismiss callback, which DismissListenerAdapter and SecondDismissListenerAdapter expose
 * as plain functions.
 */
package evdeno.menu.dialog

interface DismissListener {
    fun onDismissRequest()
}

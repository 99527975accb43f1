/*
 * Each method fetches the input method manager from the given context on every call; hide and
 * hideKeyboard do the same thing.
 */
package app.cardimage

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view through the input method manager.
 */
object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hide(context: Context, view: View) = hideKeyboard(context, view)

    @JvmStatic
    fun showSoftInput(context: Context, view: View) {
        // The view takes focus first, so the keyboard opens for this view.
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

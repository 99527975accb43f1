/*
 * Declares a single read-only View property for implementers to expose.
 */
package app.view2

import android.view.View

interface ViewProvider {
    val view: View
}

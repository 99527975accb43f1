/*
 * Lets a row hand out its root view and its label, value and hint text views.
 */
package app.scan.click

import android.view.View
import android.widget.TextView

interface RowViews {
    fun getView(): View
    fun getLabelView(): TextView
    fun getValueView(): TextView
    fun getHintView(): TextView
}

/*
 * Exposes a screen's name view, subtitle view and list view as one set of views.
 */
package app.scan.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface PersonDetailViews {
    val nameView: TextView
    val subtitleView: TextView
    val listView: RecyclerView
}

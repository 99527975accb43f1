/*
 * Row holders for the attached-label list, one per row kind: a label row exposing its root and
 * name view, and a search row exposing the filter EditText. Being sealed lets the adapter's when
 * cover both without an else.
 */
package net.dorviria.component.label.ui.attach

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.dorviria.R

sealed class AttachedLabelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Content(itemView: View) : AttachedLabelItemViewHolder(itemView) {
        val root: View = itemView
        val nameView: TextView = itemView.findViewById(R.id.label_name)
    }

    class SearchBox(itemView: View) : AttachedLabelItemViewHolder(itemView) {
        val searchBox = itemView.findViewById<EditText>(R.id.search_box)
    }
}

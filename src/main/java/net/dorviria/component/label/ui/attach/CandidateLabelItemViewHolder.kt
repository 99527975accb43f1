/*
 * Row holders for the candidate-label list: a label row with name and count views, and a
 * create-label row that exposes only its root view.
 */
package net.dorviria.component.label.ui.attach

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.dorviria.R

sealed class CandidateLabelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Content(itemView: View) : CandidateLabelItemViewHolder(itemView) {
        val root: View = itemView
        val nameView: TextView = itemView.findViewById(R.id.label_name)
        val countView: TextView = itemView.findViewById(R.id.label_count)
    }

    class CreateLabel(itemView: View) : CandidateLabelItemViewHolder(itemView) {
        val root: View = itemView
    }
}

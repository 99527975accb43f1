package net.dorviria.common.util

import androidx.recyclerview.widget.DiffUtil
import app.identity.Identifiable

/**
 * Identity is compared by id and contents by equals.
 */
class ListItemDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}

package net.dorviria.common.util

import androidx.recyclerview.widget.DiffUtil
import app.identity.Identifiable

/**
 * The callback is typed as Any so it fits adapters of mixed item types. Identity is compared by id
 * and contents by equals.
 */
class ListItemDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as T).id == (newItem as T).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as T) == (newItem as T)
    }
}

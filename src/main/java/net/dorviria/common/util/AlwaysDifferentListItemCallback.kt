package net.dorviria.common.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Treats every old and new item as different, so each submitted list replaces and rebinds every row.
 */
class AlwaysDifferentListItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
}

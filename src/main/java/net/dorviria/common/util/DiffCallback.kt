/*
 * A base DiffUtil callback whose subclasses are handed the old and new lists through compareLists.
 */
package net.dorviria.common.util

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback<T> : DiffUtil.Callback() {
    abstract fun compareLists(oldList: List<T>, newList: List<T>)
}

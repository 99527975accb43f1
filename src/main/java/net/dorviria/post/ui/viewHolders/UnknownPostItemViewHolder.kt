package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup

/**
 * 未サポートの PostItem を表す ViewHolder
 */
open class UnknownPostItemViewHolder(group: ViewGroup, res: Int) : PostItemViewHolder(group, res)

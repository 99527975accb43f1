/*
 * Holds a row that only inflates the next-page loading progress layout, with no fields and nothing
 * to bind.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.dorviria.R

import viewext.inflate

class NextPageLoadingItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(
        R.layout.list_item_following_next_page_loading_progress,
        false
    ))

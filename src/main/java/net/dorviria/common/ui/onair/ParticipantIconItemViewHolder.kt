/*
 * Declares a RecyclerView view holder with a protected, parameterless constructor.
 */
package net.dorviria.common.ui.onair

import androidx.recyclerview.widget.RecyclerView

class ParticipantIconItemViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)

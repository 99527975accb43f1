/*
 * Base holder for the post rows: inflates the row layout using container and passes it to
 * RecyclerView as itemView.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

public abstract class PostItemViewHolder @JvmOverloads public constructor(@JvmField val container: ViewGroup, @LayoutRes layoutRes: Int = R.layout.post_item_frame) : RecyclerView.ViewHolder(AppUiUtils.inflateView(container, layoutRes, false))

/*
 * Exposes a tagged row's four views with their types already set, so TaggedItemBinder uses them
 * without casts.
 */
package tag.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface TaggedViewHolder {
    val rootView: View
    val iconView: ImageView
    val titleView: TextView
    val subtitleView: TextView
}

/*
 * Holds one memo row inflated from person_detail_memo_item. The title, content and footer views
 * are exposed as Lazy objects, not delegated properties. Callers read .value, and each
 * findViewById runs on first access.
 */
package net.dorviria.component.personDetail.ui.memo

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import viewext.inflate

class PersonDetailMemoItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.person_detail_memo_item, false)) {
    val titleView = lazy { itemView.findViewById<TextView>(R.id.title) }
    val contentView = lazy { itemView.findViewById<TextView>(R.id.content) }
    val footerView = lazy { itemView.findViewById<ImageView>(R.id.footer) }
}

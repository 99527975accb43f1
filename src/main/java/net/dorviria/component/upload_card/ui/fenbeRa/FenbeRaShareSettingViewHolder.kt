/*
 * Sealed base for this list's two holder kinds. Each wraps one custom view as its item view, so
 * binders reach that typed view directly.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class FenbeRaShareSettingViewHolder(view: View): RecyclerView.ViewHolder(view){
    class SwitcherViewHolder(
            val switcherView: FenbeRaShareSettingSwitcherView
    ) : FenbeRaShareSettingViewHolder(switcherView)

    class TagViewHolder(
            val tagView: FenbeRaShareSettingTagView
    ) : FenbeRaShareSettingViewHolder(tagView)
}

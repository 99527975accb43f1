/*
 * Defines the view holder kinds for the skill tag list: a tag row, a header wrapping a given view,
 * and a footer inflated with a tap area. The tag row also serves as a TaggedViewHolder, so shared
 * tag binding code can fill it.
 */
package net.dorviria.component.myPage.ui.skill

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cardimage.AppUiUtils
import net.dorviria.R
import tag.ui.TaggedViewHolder

abstract class SkillTagListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Content(parent: ViewGroup) :
        SkillTagListItemViewHolder(AppUiUtils.inflateView(parent, R.layout.list_item_tag_item, false)),
        TaggedViewHolder {
        val nameView: TextView = itemView.findViewById(R.id.name)
        override val iconView: ImageView = itemView.findViewById(R.id.icon)
        val descriptionView: TextView = itemView.findViewById(R.id.description)
        val deleteButton: View = itemView.findViewById(R.id.button_delete)
        /**
         * TaggedViewHolder's title goes into the description view and its subtitle into the name
         * view, so shared binders write text into those slots.
         */
        override val titleView: TextView get() = descriptionView
        override val subtitleView: TextView get() = nameView
        /**
         * `rootView` returns the delete button, not the whole item view.
         */
        override val rootView: View get() = deleteButton
    }

    class Header(view: View) : SkillTagListItemViewHolder(view)

    class Footer(parent: ViewGroup) :
        SkillTagListItemViewHolder(AppUiUtils.inflateView(parent, R.layout.list_item_my_skill_tag_footer, false)) {
        val tapArea: View = itemView.findViewById(R.id.tap_area)
    }
}

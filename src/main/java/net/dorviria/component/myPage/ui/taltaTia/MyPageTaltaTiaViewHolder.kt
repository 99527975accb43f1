/*
 * Defines the row holders the career list adapter creates and casts to. Header, add-card and
 * career rows inflate their own layout from the parent in the constructor, while the two spacer
 * holders take a view that the adapter has already inflated. CareerContent looks up the five views
 * shared by the draggable and non-draggable layouts, and each subclass adds its own control: a
 * drag icon or a menu button. All views are found once at construction, so each layout must
 * contain every id its holder looks up.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import viewutils.inflateView

abstract class MyPageTaltaTiaViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    class ContentHeader(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        inflateView(parent, R.layout.my_page_career_history_list_header_item, false),
    ) {

        /**
         * The header layout's root must itself be a TextView, or this cast fails when the holder
         * is created.
         */
        val headerText: TextView = itemView as TextView
    }

    class AddCard(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        inflateView(parent, R.layout.my_page_career_history_list_add_card_item, false),
    ) {

        val addCardView: TextView = itemView.findViewById(R.id.add_card)
    }

    /**
     * The ids are looked up in the constructor, so a layout missing any of them fails when the
     * holder is built, not later during binding.
     */
    abstract class CareerContent(itemView: View) : MyPageTaltaTiaViewHolder(itemView) {

        val termView: TextView = itemView.findViewById(R.id.term)
        val companyView: TextView = itemView.findViewById(R.id.company)
        val departmentView: TextView = itemView.findViewById(R.id.department)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val cardImage: DorviRiaView = itemView.findViewById(R.id.card_image)

        class Draggable(parent: ViewGroup) :
            CareerContent(
                inflateView(parent, R.layout.my_page_career_history_list_draggable_career_item, false),
            ) {

            val dragIcon: ImageView = itemView.findViewById(R.id.drag_icon)
        }

        class NonDraggable(parent: ViewGroup) :
            CareerContent(
                inflateView(
                    parent,
                    R.layout.my_page_career_history_list_non_draggable_career_item,
                    false,
                ),
            ) {

            val menuButton: ImageView = itemView.findViewById(R.id.menu_button)
        }
    }

    /**
     * ContentSpace and SectionSpace hold no child views and get no binding; they only take up
     * space between rows.
     */
    class ContentSpace(itemView: View) : MyPageTaltaTiaViewHolder(itemView)

    class SectionSpace(itemView: View) : MyPageTaltaTiaViewHolder(itemView)
}

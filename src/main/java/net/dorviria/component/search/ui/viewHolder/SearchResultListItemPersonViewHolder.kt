/*
 * Acts as a PersonItemView for a general person row. A single PersonItemViewBinding is made from
 * the item view at construction, and every interface getter passes its call to that binding. Each
 * lookup therefore goes through the same binding instance for the holder's whole life.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import core.app.design.list.item.PersonItemView
import core.app.design.list.item.PersonItemViewBinding

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

class SearchResultListItemPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PersonItemView {

    /* binding */
    private val binding: PersonItemViewBinding = PersonItemViewBinding(itemView)

    /* override */
    override fun getContentView(): View {
        // Read through the binding's contentView property, unlike the remaining getters, which
        // call getX methods on the binding.
        return binding.contentView
    }

    override fun getCardView(): DorviRiaView {
        return binding.getCardView()
    }

    override fun getProfileImageView(): CircleImageView {
        return binding.getProfileImageView()
    }

    override fun getCompanyName(): TextView {
        return binding.getCompanyName()
    }

    override fun getDepartment(): TextView {
        return binding.getDepartment()
    }

    override fun getTitle(): TextView {
        return binding.getTitle()
    }

    override fun getPersonName(): TextView {
        return binding.getPersonName()
    }

    override fun getSubText(): TextView {
        return binding.getSubText()
    }

    override fun getCaption(): TextView {
        return binding.getCaption()
    }
}

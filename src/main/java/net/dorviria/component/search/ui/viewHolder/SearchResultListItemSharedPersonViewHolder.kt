/*
 * Acts as a PersonItemView for a shared person row and also exposes two last-contacted views. The
 * common person views come from one PersonItemViewBinding created with the holder, and each getter
 * returns the matching view from it. The extra views are looked up separately.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import core.app.design.list.item.PersonItemView
import core.app.design.list.item.PersonItemViewBinding

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

class SearchResultListItemSharedPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PersonItemView {

    /* binding */
    private val binding: PersonItemViewBinding = PersonItemViewBinding(itemView)

    /* view */
    val lastContactedPersonName: TextView by lazy { itemView.findViewById<TextView>(R.id.last_contacted_person_name) }
    /**
     * Both last-contacted views are found by id on first access and cached by lazy, apart from the
     * binding. The layout must contain both ids, or the non-null TextView type fails on first use.
     */
    val lastContactedDate: TextView by lazy { itemView.findViewById<TextView>(R.id.last_contacted_date) }

    /* override */
    override fun getContentView(): View {
        // Content view is read as the binding's contentView property, while the others call the
        // binding's getX methods.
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

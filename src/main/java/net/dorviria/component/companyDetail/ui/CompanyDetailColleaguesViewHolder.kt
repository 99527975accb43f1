/*
 * Exposes the views of one row under the UserListItemHolder3 property names. Each view is looked
 * up the first time it is read, through a Colleague*Lookup initializer given 0 and the row's view,
 * and is then cast to the type the interface declares. A wrong cast therefore fails only when the
 * binder first touches that property, not at construction.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.companydetail.ColleagueAlertLookup
import app.companydetail.ColleagueCardLookup
import app.companydetail.ColleagueCompanyLookup
import app.companydetail.ColleagueDepartmentLookup
import app.companydetail.ColleagueIconLookup
import app.companydetail.ColleagueNameLookup
import app.companydetail.ColleagueStickyLookup
import app.companydetail.ColleagueTitleLookup
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder3

/**
 * Takes an already inflated view, unlike the CompanyDetailViewHolder subclasses, which inflate
 * their own layout. It implements UserListItemHolder3 so UserListItemBinder2 can bind it.
 */
class CompanyDetailColleaguesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 {

    /**
     * Each override goes through a private lazy whose name may differ from the override's, as here
     * where subtitleLazy backs nameView.
     */
    private val subtitleLazy = lazy(ColleagueNameLookup(0, itemView))
    override val nameView get() = subtitleLazy.value as TextView

    private val nameLazy = lazy(ColleagueCompanyLookup(0, itemView))
    override val companyNameView get() = nameLazy.value as TextView

    private val departmentLazy = lazy(ColleagueDepartmentLookup(0, itemView))
    override val department get() = departmentLazy.value as TextView

    private val titleLazy = lazy(ColleagueTitleLookup(0, itemView))
    override val title get() = titleLazy.value as TextView

    private val cardLazy = lazy(ColleagueCardLookup(0, itemView))
    override val cardImageView get() = cardLazy.value as DorviRiaView

    private val avatarLazy = lazy(ColleagueIconLookup(0, itemView))
    override val userIconView get() = avatarLazy.value as CircleImageView

    private val statusLazy = lazy(ColleagueStickyLookup(0, itemView))
    override val statusView get() = statusLazy.value as TextView

    private val badgeLazy = lazy(ColleagueAlertLookup(0, itemView))
    override val subtitleView get() = badgeLazy.value as TextView

    /**
     * Returns the same view as itemView, which in turn reads the superclass field.
     */
    val rootView: View get() = this.itemView

    /**
     * Satisfies UserListItemHolder3's itemView with the view RecyclerView.ViewHolder already
     * holds.
     */
    override val itemView: View get() = super.itemView
}

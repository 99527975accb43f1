package net.dorviria.component.label.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import companydetail.CardViewLookup
import companydetail.CheckBoxLookup
import companydetail.CompanyNameViewLookup
import companydetail.DepartmentViewLookup
import companydetail.NameViewLookup
import companydetail.TitleViewLookup
import companydetail.UserIconViewLookup
import de.hdodenhof.circleimageview.CircleImageView
import lazyinit.LazyFactory
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder

/**
 * Implements UserListItemHolder. Each child view is looked up on first use and then cached for
 * this holder.
 */
class LabellingPeopleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder {
    private val checkBox = LazyFactory.create(CheckBoxLookup(1, itemView))
    private val nameView = LazyFactory.create(NameViewLookup(1, itemView))
    private val subtitleView = LazyFactory.create(CompanyNameViewLookup(1, itemView))
    private val departmentView = LazyFactory.create(DepartmentViewLookup(1, itemView))
    private val titleView = LazyFactory.create(TitleViewLookup(1, itemView))
    private val cardView = LazyFactory.create(CardViewLookup(1, itemView))
    private val avatarView = LazyFactory.create(UserIconViewLookup(1, itemView))

    /**
     * Returns the constructor's itemView directly, with no lookup.
     */
    override fun getView(): View = itemView
    /**
     * A cast throws ClassCastException if the layout supplies a different view type.
     */
    override fun getCheckBox(): CheckBox = checkBox.value as CheckBox
    override fun getName(): TextView = nameView.value as TextView
    override fun getUserIconView(): CircleImageView = avatarView.value as CircleImageView
    override fun getCardImageView(): DorviRiaView = cardView.value as DorviRiaView
    override fun getTitle(): TextView = titleView.value as TextView
    override fun getDepartment(): TextView = departmentView.value as TextView
    /**
     * getCompanyNameView reads the view stored in subtitleView, which is looked up through
     * CompanyNameViewLookup.
     */
    override fun getCompanyNameView(): TextView = subtitleView.value as TextView
}

/*
 * Adapts a checkable user row to the UserListItemHolder interface, exposing its check box, texts,
 * avatar and card as typed properties. Each subview comes from its own lookup built from the row
 * view, held in a LazyFactory holder, and cast to the interface's type on every read. Only view
 * skips this and returns the ViewHolder's own itemView.
 */
package net.dorviria.component.label.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.companydetail.PersonIconLookup as CardViewLookup
import app.companydetail.PersonNameOrCheckboxLookup as CheckBoxLookup
import app.companydetail.PersonFieldLookup as CompanyNameViewLookup
import app.companydetail.PersonTitleLookup as DepartmentViewLookup
import app.companydetail.PersonNameLookup as NameViewLookup
import app.companydetail.PersonCardLookup as TitleViewLookup
import app.companydetail.PersonStickyLookup as UserIconViewLookup
import de.hdodenhof.circleimageview.CircleImageView
import lazyinit.LazyFactory
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder

class LabellingPeopleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder {
    private val checkBoxLazy = LazyFactory.create(CheckBoxLookup(1, itemView))
    private val nameView = LazyFactory.create(NameViewLookup(1, itemView))
    private val companyNameLazy = LazyFactory.create(CompanyNameViewLookup(1, itemView))
    /**
     * department reads through DepartmentViewLookup, the import alias of PersonTitleLookup. title
     * reads through TitleViewLookup, the alias of PersonCardLookup. Check these aliases in the
     * imports before changing which view a property returns.
     */
    private val departmentView = LazyFactory.create(DepartmentViewLookup(1, itemView))
    private val titleView = LazyFactory.create(TitleViewLookup(1, itemView))
    private val cardLazy = LazyFactory.create(CardViewLookup(1, itemView))
    private val avatarLazy = LazyFactory.create(UserIconViewLookup(1, itemView))

    /**
     * view returns the row passed to the constructor directly, with no lookup and no cast.
     */
    override val view: View get() = itemView
    /**
     * A lookup that yields a view of another type makes its getter throw ClassCastException on
     * every read.
     */
    override val checkBox: CheckBox get() = checkBoxLazy.value as CheckBox
    override val name: TextView get() = nameView.value as TextView
    override val avatarView: CircleImageView get() = avatarLazy.value as CircleImageView
    override val cardView: DorviRiaView get() = cardLazy.value as DorviRiaView
    override val title: TextView get() = titleView.value as TextView
    override val department: TextView get() = departmentView.value as TextView
    /**
     * subtitleView is the company name view, looked up through CompanyNameViewLookup.
     */
    override val subtitleView: TextView get() = companyNameLazy.value as TextView
}

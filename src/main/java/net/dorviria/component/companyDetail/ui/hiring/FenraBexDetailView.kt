/*
 * Holds the hiring detail screen's collaborators and routes its user actions and bindings. The two
 * click handlers forward straight to the FenraBexAction callbacks, bindRequirement hands the whole
 * item to FenraBexViewBinder with this view as its context, and bindRelatedEmployees feeds
 * relatedEmployeesAdapter. Subscriptions registered through the DisposableContainer methods all go
 * to one private DisposableGroup. The companion helpers bind a single label and text row and need
 * no instance.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import net.dorviria.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

import app.hiring.click.FenraBexViewBinder
import app.image4.EightImageLoader

import enums.UserRelation

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import io.reactivex.rxjava3.disposables.Disposable

import fenrabex.FenraBexItem
import fenrabex.FenraBexItemState
import option.Option

@StabilityInferred(parameters = 0)
class FenraBexDetailView(
    internal val action: FenraBexAction,
    internal val eightImageLoader: EightImageLoader,
    val fenraBexStore: FenraBexItemState,
    internal val imagePagerAdapter: FenraBexImagePagerAdapter,
    internal val relatedEmployeesAdapter: RelatedEmployeesAdapter,
) : DisposableContainer {
    /**
     * Backs the three DisposableContainer overrides below, which pass the key through unchanged,
     * null included.
     */
    private val disposables = DisposableGroup()
    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)
    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * Within this class only replyInterestedIn and replyDecline are called; the other callbacks
     * are reachable through the internal action property.
     */
    interface FenraBexAction {
        fun showCompanyPage(companyId: CompanyId)
        fun openPersonDetail(fenraBexId: FenraBexId, personId: PersonId, connectionState: UserRelation)
        fun openRelatedEmployeesList(fenraBexId: FenraBexId)
        fun applyConfirm()
        fun replyInterestedIn()
        fun replyDecline()
        fun shareURL(url: String)
    }

    /** The loaded requirement, the screen binds its content and related employees from it. */
    internal val requirementStore: FenraBexItemState get() = fenraBexStore

    fun onInterestedInClicked() = action.replyInterestedIn()

    fun onDeclineClicked() = action.replyDecline()

    /** Binds the loaded requirement: its header, labelled items (blank ones hidden), company and apply button. */
    fun bindRequirement(rootView: View, item: FenraBexItem) = FenraBexViewBinder(this, rootView).accept(item)

    /** Shows the requirement's related employees, or hides the list when there are none. */
    fun bindRelatedEmployees(rootView: View, requirement: Option<FenraBexItem>) {
        // A None requirement and a null relatedEmployees list both become an empty list, so the
        // list is hidden and the adapter is still handed that empty list.
        val employees = requirement.orNull()?.relatedEmployees.orEmpty()
        rootView.findViewById<View>(R.id.related_employees_list).visibility = if (employees.isEmpty()) View.GONE else View.VISIBLE
        relatedEmployeesAdapter.submitList(employees)
    }

    companion object {
        // Shows the labelled item only when its text is not blank.
        fun bindJobDescriptionItem(itemView: View, @StringRes label: Int, text: String) {
            // Visibility and content use the same isNotBlank test. For text "  " the row is
            // hidden, and the label and text it held before stay unchanged in the hidden view.
            itemView.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE

            if (text.isNotBlank()) {
                itemView.findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_label).setText(label)
                itemView.findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text).text = text
            }
        }

        // Shows the labelled item only when its text is not blank.
        fun bindTextItem(itemView: View, @StringRes label: Int, text: String) {
            // Same rule as bindJobDescriptionItem but with the text_item ids, so itemView must
            // contain both of them or findViewById yields null and the call throws.
            itemView.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE

            if (text.isNotBlank()) {
                itemView.findViewById<TextView>(R.id.part_hiring_requirement_text_item_label).setText(label)
                itemView.findViewById<TextView>(R.id.part_hiring_requirement_text_item_text).text = text
            }
        }
    }
}

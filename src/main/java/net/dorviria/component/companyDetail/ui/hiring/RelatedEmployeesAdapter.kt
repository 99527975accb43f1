/*
 * Binds RelatedEmployeeSummary items into small person cards made of an icon, a name, and
 * department and title text. Unlike the injected adapter, it is constructed with an icon binder
 * and a FenraBexAction, and clicks are forwarded to that action. The diff callback works on
 * Identifiable items cast to Any, so summaries must be Identifiable.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.presentation.ProfileIconBinder
import display.DisplayDepartmentTitle
import fenrabex.RelatedEmployeeSummary
import app.identity.Identifiable
import net.dorviria.common.util.ListItemDiffCallback
import app.departmentandtitle.DepartmentAndTitleTextBinder
import androidx.recyclerview.widget.DiffUtil

@StabilityInferred(parameters = 0)
class RelatedEmployeesAdapter(
    private val userIconImageBinder: ProfileIconBinder,
    internal val action: FenraBexDetailView.FenraBexAction,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemDiffCallback<Identifiable>() as DiffUtil.ItemCallback<Any>) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RelatedEmployeesViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelatedEmployeesViewHolder).apply {
            val summary = getItem(position) as RelatedEmployeeSummary
            // The views are lazy, so the first bind on each holder performs its findViewById
            // lookups; null is passed as the binder's third argument.
            userIconImageBinder.bindProfileIcon(iconView.value, summary.icon, null)
            nameView.value.text = summary.name
            // Department and title are wrapped together so the shared binder formats them as one
            // line of text.
            DepartmentAndTitleTextBinder.bind(
                detailView.value,
                DisplayDepartmentTitle(summary.department, summary.title)
            )
            // The listener is replaced on every bind, so a recycled holder always opens the
            // summary it currently shows rather than an older one.
            itemView.setOnClickListener {
                action.openPersonDetail(summary.requirementId, summary.personId, summary.personKind)
            }
        }
    }
}

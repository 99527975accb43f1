/*
 * Lists the tag candidates of the current OgpPreview as checkable rows, followed by one fixed help
 * row. The adapter subscribes to the model's state stream when it is created. AdapterUpdater
 * delivers each new preview, replaces optionalInfo and redraws everything. The row count, view
 * types and bindings are all read from that snapshot. Row clicks go to the activity, which updates
 * the model and so triggers the next redraw.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.cardimage.AppUiUtils
import app.companytag.CompanyTagCandidate
import app.feed.createpost.PostComposer
import app.feed.createpost.PostComposer.ComposeState.OgpPreview
import app.image4.EightImageLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import kotlin.properties.Delegates

import net.dorviria.R

@StabilityInferred(parameters = 0)
class SelectCompanyTagAdapter(
    model: PostComposer,
    private val imageLoader: EightImageLoader,
    private val action: SelectCompanyTagActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    /**
     * Reading this before the first state has been stored throws IllegalStateException, and
     * getItemCount reads it.
     */
    var optionalInfo: OgpPreview by Delegates.notNull()

    interface SelectCompanyTagListener {
        fun select(candidate: CompanyTagCandidate, isSelected: Boolean)
        fun openHelp()
    }

    init {
        model.observeState().subscribe(AdapterUpdater(this)).autoDispose()
    }

    /**
     * Positions below the candidate count are tag rows, and the first position past them is the
     * help row; with 3 candidates, positions 0 to 2 are tags and 3 is help.
     */
    override fun getItemViewType(position: Int) =
        if (position < optionalInfo.ogpInfo.tagCandidates.size) {
            ViewType.SELECT_COMPANY_TAG.ordinal
        } else {
            ViewType.HELP.ordinal
        }

    override fun getItemCount(): Int = optionalInfo.ogpInfo.tagCandidates.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectCompanyTagViewHolder -> {
                val companyTagData = optionalInfo.ogpInfo.tagCandidates[position]
                val candidate = companyTagData.candidate
                val isSelected = optionalInfo.selectedCompanyTags.contains(candidate)
                holder.checkBox.isChecked = isSelected
                imageLoader.loadImageOrPlaceholder(
                    holder.companyLogo,
                    candidate.logoUrl,
                    R.drawable.icon_company_noimg,
                    false
                )
                holder.companyName.text = candidate.companyName
                holder.tagNames.text = companyTagData.relatedUserNames.joinToString(", ")
                // Sends the opposite of the selection seen at bind time; the resulting state
                // change rebinds the row with the new value.
                holder.itemView.setOnClickListener { action.select(candidate, !isSelected) }
            }
            is SelectCompanyTagHelpViewHolder -> Unit
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == ViewType.SELECT_COMPANY_TAG.ordinal) {
            SelectCompanyTagViewHolder(parent, imageLoader, action)
        } else if (viewType == ViewType.HELP.ordinal) {
            val view = AppUiUtils.inflateView(parent, R.layout.list_item_select_company_help, false)
            SelectCompanyTagHelpViewHolder(view).apply {
                itemView.setOnClickListener { action.openHelp() }
            }
        } else {
            throw IllegalStateException()
        }

    enum class ViewType {
        SELECT_COMPANY_TAG,
        HELP
    }
}

/*
 * Drives a RecyclerView showing company visit states: a header card for each company, requirement
 * rows, and an empty placeholder. Each item's kind picks a view type ordinal. onCreateViewHolder
 * turns that ordinal back into a matching holder, and onBindViewHolder casts the holder by the
 * same item kind before filling it. Taps go out through the two binders' actions, and the header
 * binder also supplies the icon loader.
 */
package net.dorviria.component.main.news.compantValviLia

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import extensions.setTextOrGone
import extensions.setVisibleOrGone
import app.image4.loadImageDefault
import app.domain.notice.CompanyVisitState
import app.domain.notice.CompanyVisitState.CompanyHeader
import app.domain.notice.CompanyVisitState.Empty
import app.domain.notice.CompanyVisitState.RequirementItem

import net.dorviria.R
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaContentBinding
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaHeaderBinding

class CompanyValviLiaAdapter(
    val headerBinder: HeaderBinder,
    val contentBinder: ContentBinder
) : RecyclerView.Adapter<CompanyValviLiaItemViewHolder>() {
    /**
     * These ordinals are the raw view type ints, so getItemViewType and onCreateViewHolder both
     * depend on this declaration order.
     */
    enum class ViewType {
        HEADER, CONTENT, EMPTY_CONTENT, ;
    }

    /**
     * Assigning a new list sends no change notification from here, and every callback reads it by
     * position.
     */
    var items: List<CompanyVisitState> = listOf()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val viewType = when (items[position]) {
            is RequirementItem -> ViewType.CONTENT
            is CompanyHeader -> ViewType.HEADER
            Empty -> ViewType.EMPTY_CONTENT
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: CompanyValviLiaItemViewHolder, position: Int) {
        when (val data = items[position]) {
            is RequirementItem -> (holder as CompanyValviLiaItemViewHolder.Content).binding.apply {
                root.context.apply {
                    description.text = data.title.render(this)
                    // The income label and value are shown or hidden together, depending on
                    // whether an income is present.
                    annualIncomeLabel.setVisibleOrGone(data.income != null)
                    annualIncomeValue.setTextOrGone(data.income?.format(this))
                    recommendText.setVisibleOrGone(data.isRecommended)
                }
                detailButton.setOnClickListener {
                    // The listener captures this item's data, so rebinding a recycled row replaces
                    // it with the new item's URL.
                    contentBinder.actions.openFenraBex(data.publishedUrl)
                }
            }
            is CompanyHeader -> (holder as CompanyValviLiaItemViewHolder.Header).binding.apply {
                root.context.apply {
                    companyName.text = data.companyName.render(this)
                    // Prefecture and industry names are rendered, with nulls dropped, and joined
                    // by the shared separator string, so when only an industry name is present
                    // just that name appears.
                    companyInfo.setTextOrGone(
                        listOfNotNull(
                            data.prefectureName,
                            data.industryName
                        ).map { it.render(this) }.joinToString(getString(R.string.common_separator))
                    )
                    companyArea.setOnClickListener {
                        headerBinder.actions.openCompanyDetail(data.companyId)
                    }
                    recommendBalloon.setVisibleOrGone(data.hasRequirements)
                    headerBinder.eightImageLoader.loadImageDefault(data.companyIcon, companyIcon)
                }
            }
            // The empty placeholder has nothing to bind
            Empty -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyValviLiaItemViewHolder {
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> {
                val binding = ListItemCompanyValviLiaHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CompanyValviLiaItemViewHolder.Header(binding)
            }
            ViewType.CONTENT -> {
                val binding = ListItemCompanyValviLiaContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CompanyValviLiaItemViewHolder.Content(binding)
            }
            ViewType.EMPTY_CONTENT -> CompanyValviLiaItemViewHolder.EmptyContent(parent)
        }
    }
}

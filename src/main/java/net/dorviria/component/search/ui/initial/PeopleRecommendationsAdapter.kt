/*
 * Binds a nested list of skill-tag recommendations, one card per PeopleRecommendation, into
 * PeopleRecommendationViewHolder. Each card shows the localized tag name, the people count and up
 * to three profile icons, and a tap hands the tag to the SkillTagActions callback.
 */
package net.dorviria.component.search.ui.initial

import app.actionlog2.ActionLogger
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import display.DisplayText
import net.dorviria.domain.displayEntity.MultilingualString
import app.search.section.PeopleListItem
import app.presentation.ProfileIconBinder

internal class PeopleRecommendationsAdapter(
    private val items: ArrayList<PeopleListItem.PeopleRecommendation>,
    private val userIconImageBinder: ProfileIconBinder,
    val actions: SearchPersonSkillTagBinder.SkillTagActions,
    val actionLogger: ActionLogger,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return PeopleRecommendationViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates
        // PeopleRecommendationViewHolder.
        with(holder as PeopleRecommendationViewHolder) {
            val item = items[position]

            val tagName = item.skillTag.name
            // Both the Japanese and English names go in, and render turns them into the text for
            // itemView's context.
            titleText.text = DisplayText.MultilingualRaw(MultilingualString(tagName.japanese, tagName.english))
                .render(itemView.context)
            countText.text = item.peopleCount.toString()

            // zip stops at the shorter list, so at most three icons are bound and slots beyond the
            // icon count are hidden.
            val iconCount = item.photoIcons.count()
            // With two icons, for example, slots 0 and 1 become visible and slot 2 becomes
            // INVISIBLE, which keeps its space in the layout. Every bind sets all three slots, so
            // a recycled holder keeps no stale visibility.
            avatarViews.forEachIndexed { index, imageView ->
                imageView.visibility = if (index < iconCount) View.VISIBLE else View.INVISIBLE
            }
            avatarViews.zip(item.photoIcons).forEach { (imageView, icon) ->
                userIconImageBinder.bindProfileIcon(imageView, icon, null)
            }

            itemView.setOnClickListener {
                actions.openSkillTagList(item.skillTag)
            }
        }
    }
}

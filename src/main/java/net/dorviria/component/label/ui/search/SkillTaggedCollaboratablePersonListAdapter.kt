/*
 * Feeds a RecyclerView from a PersonListItemStore. It subscribes to the store as soon as it is
 * built and passes each emitted list to submitList, where ListItemDiffCallback computes the row
 * changes. Content items become Person rows, bound with name, company, department and title,
 * mutual acquaintance count, profile icon and card image. Loading items become a footer that takes
 * no binding. The subscription is registered with the adapter's own disposable group, so it ends
 * when that group is disposed, for example by a fragment that added the adapter as a child.
 */
package net.dorviria.component.label.ui.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.inflateView
import extensions.setEndDrawableSized
import javax.inject.Inject
import app.person2.LinkStatusIcon
import tags.ui.SkillTaggedPersonClickListener
import logging.ActionLogger
import net.dorviria.R
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.domain.card.CardImageUrlFactory
import enums.ImageSize
import presentation.bindDepartmentTitle
import app.tagging.PersonListItem
import app.tagging.PersonListItemStore
import app.ui.aldanor.UserListItemBinder2
import views.cancelImageLoad
import views.loadCardImage

class SkillTaggedCollaboratablePersonListAdapter(
    store: PersonListItemStore,
    private val binder: SearchCardBinders,
    val listener: UserListItemBinder2.UserTapListener,
) : ListAdapter<PersonListItem, SkillTaggedCollaboratableItemViewHolder>(
    ListItemDiffCallback<PersonListItem>() as DiffUtil.ItemCallback<PersonListItem>
),
    DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var optionalPresenter: ActionLogger

    init {
        // Starts in init, so emissions can arrive before any RecyclerView uses the adapter;
        // autoDispose ties the subscription to this adapter's group.
        store
            .observe()
            .subscribe(::submitList)
            .autoDispose()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SkillTaggedCollaboratableItemViewHolder =
        ViewType.entries[viewType].run {
            when (this) {
                ViewType.DATA -> SkillTaggedCollaboratableItemViewHolder.Person(parent)
                ViewType.FOOTER -> parent.inflateView(R.layout.list_item_collaboratable_footer, attachToRoot = false)
                    .run(SkillTaggedCollaboratableItemViewHolder::Footer)
            }
        }

    override fun onBindViewHolder(holder: SkillTaggedCollaboratableItemViewHolder, position: Int) {
        return when (val item = getItem(position)) {
            is PersonListItem.Content -> (holder as SkillTaggedCollaboratableItemViewHolder.Person).let {
                // The click listener gets this adapter and the bound item, and the listener is
                // replaced on every bind, so a recycled row never keeps an earlier item.
                it.rootView.setOnClickListener(
                    SkillTaggedPersonClickListener(
                        this,
                        item
                    )
                )
                it.nameView.also {
                    it.text = item.name
                    // The end icon is always the NOT_LINKED status icon for every row.
                    it.setEndDrawableSized(LinkStatusIcon.NOT_LINKED.iconResId)
                }
                it.companyView.text = item.companyName
                it.bindDepartmentTitle(item.departmentAndTitle.department, item.departmentAndTitle.title)
                // The mutual acquaintance count goes into the format string as its argument.
                it.mutualAcquaintanceView.text = binder.context.getString(
                    R.string.people_details_mutual_acquaintance_suggest_title,
                    item.mutualAcquaintanceCount
                )
                binder.userIconImageBinder.bindProfileIcon(it.userIconView, item.userIcon, null)
                // The thumbnail URL is derived from the person's id alone.
                val imageSource = CardImageUrlFactory.PersonCareerImageSource(item.personId)
                    .defaultUrl(size = ImageSize.THUMBNAIL)
                val cardImageView = it.cardImageView
                // Runs before the new load, so a recycled row does not keep a load started for its
                // previous item.
                cardImageView.cancelImageLoad()
                // Stores what loadCardImage returns on the image view's tag.
                cardImageView.imageView.tag = binder.cardImageLoader.loadCardImage(
                    imageSource,
                    cardImageView,
                )
            }

            is PersonListItem.Loading -> Unit

        }
    }

    /**
     * Returns the ordinal, so reordering ViewType changes the numbers but stays consistent, since
     * onCreateViewHolder decodes them by the same ordinal.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is PersonListItem.Content -> ViewType.DATA
            is PersonListItem.Loading -> ViewType.FOOTER
        }
            .ordinal

    enum class ViewType {
        FOOTER, DATA;
    }
}

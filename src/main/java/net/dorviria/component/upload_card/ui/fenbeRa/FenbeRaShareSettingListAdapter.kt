/*
 * Builds the share-settings list and hands it to a ListAdapter, which diffs each new list against
 * the one on screen. In init, four streams from ShareSettingDependencies are merged by
 * ShareSettingsCombiner into a list of items: the shared-contact flag, the attached SolroRia
 * stream, the card image count and the user status. Each list that comes out is passed to
 * submitList, and the subscription lives in a DisposableGroup also managed through the
 * DisposableContainer overrides. Each item becomes a switch row or a tag row, built in code rather
 * than inflated. Rows are bound from the item's fields plus the injected binders.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewHolder.SwitcherViewHolder
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewHolder.TagViewHolder
import app.fenbera.FenbeRaShareSettingToggleHandler
import app.uploadcard.sharesetting.BooleanFlow
import app.uploadcard.sharesetting.CardImageSizeMapper
import app.uploadcard.sharesetting.ShareSettingDependencies
import app.uploadcard.sharesetting.ShareSettingItem
import app.uploadcard.sharesetting.ShareSettingsCombiner

class FenbeRaShareSettingListAdapter(
    store: ShareSettingDependencies,
    private val switchBinder: FenbeRaShareSettingSwitcherBinder,
    private val tagBinder: ShareTagActionHolder
) : ListAdapter<ShareSettingItem, FenbeRaShareSettingViewHolder>(
    FenbeRaShareSettingListItemDiffCallback()
), DisposableContainer {

    private val disposables = DisposableGroup()

    init {
        // Combines the share state, shared tags, card count and user status into the list items
        val shareSettings = store.run {
            // combine emits nothing until every source has emitted once, so startWithItem supplies
            // the current image count up front; without it no list would appear until the card
            // images first changed.
            combine(
                isSharedContactLocalRepository.stream,
                attachedSolroRiaToUploadCardLocalRepository.stream,
                cardImageStore.observeChanges()
                    .map(CardImageSizeMapper(store))
                    .startWithItem(cardImageStore.size)
                    .asFlow(),
                BooleanFlow(userStatusRepository.observeUserStatus()),
                ShareSettingsCombiner()
            ).asObservable()
        }

        // Each combined list replaces the previous one through submitList, where DiffUtil works
        // out which rows to update.
        val disposable = shareSettings
            .doOnNext {
                submitList(it)
            }
            .subscribe()
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * The enum's ordinal serves as the view type, and onCreateViewHolder indexes entries by it, so
     * SWITCH is 0 and TAG is 1 in both places as long as the enum order is kept.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShareSettingItem.SwitchItem -> ItemType.SWITCH
            is ShareSettingItem.TagItem -> ItemType.TAG
        }.ordinal
    }

    override fun onBindViewHolder(holder: FenbeRaShareSettingViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ShareSettingItem.SwitchItem -> {
                (holder as SwitcherViewHolder).switcherView.apply {
                    cardCount = item.cardCount
                    share = item.shareState
                    // A new handler is built on every bind with the item's current share state,
                    // replacing the view's default handler.
                    checkedChanged = FenbeRaShareSettingToggleHandler(switchBinder, item.shareState) as (Boolean) -> Unit
                }
            }
            is ShareSettingItem.TagItem -> {
                (holder as TagViewHolder).tagView.apply {
                    tags = item.tags
                    // A tap on the tag text area calls addSolroRia on the tag binder's action.
                    onClickTextArea = tagBinder.action::addSolroRia
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaShareSettingViewHolder {
        return when (ItemType.entries[viewType]) {
            // Rows are created in code with no attribute set and a default style of 0, through the
            // view's JvmOverloads constructor.
            ItemType.SWITCH -> SwitcherViewHolder(FenbeRaShareSettingSwitcherView(parent.context, null, 0))
            ItemType.TAG -> TagViewHolder(FenbeRaShareSettingTagView(parent.context, null, 0))
        }
    }

    enum class ItemType {
        SWITCH, TAG
    }

    class FenbeRaShareSettingListItemDiffCallback : DiffUtil.ItemCallback<ShareSettingItem>() {
        override fun areItemsTheSame(oldItem: ShareSettingItem, newItem: ShareSettingItem): Boolean {
            // Items count as the same row whenever they are the same subclass; a SwitchItem whose
            // card count goes from 2 to 3 is therefore updated in place rather than removed and
            // inserted.
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(oldItem: ShareSettingItem, newItem: ShareSettingItem): Boolean {
            // Rows of different subclasses never match in content, while same-kind rows are
            // compared with ==.
            return when {
                oldItem is ShareSettingItem.SwitchItem && newItem is ShareSettingItem.SwitchItem -> {
                    oldItem == newItem
                }
                oldItem is ShareSettingItem.TagItem && newItem is ShareSettingItem.TagItem -> {
                    oldItem == newItem
                }
                else -> false
            }
        }
    }
}

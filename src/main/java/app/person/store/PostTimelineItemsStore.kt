/*
 * Builds the timeline section of a person detail list: one header row, then either an empty row or
 * one content row per post. Whenever the posts or the following flag change, cachedItems is
 * rebuilt and reported as one range change over the whole section. value only returns the cache,
 * so it stays empty until events() is subscribed and has emitted.
 */
package app.person.store

import app.feed.post.LoadingFooter
import app.feed.post.PostItemSource
import app.observable.list.ObservableList.ListChange
import app.person2.SelfPersonChecker
import app.persondetail.CardDetailItem
import app.persondetail.FollowState
import app.persondetail2.PersonDetailToggleSource
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import observable.store.ObservableStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

class PostTimelineItemsStore(
    val postItemsStore: PostItemSource,
    val personDetailIsFollowingStore: PersonDetailToggleSource,
    val personId: PersonId,
    val myPersonIdChecker: SelfPersonChecker,
) : ObservableStore<CardDetailItem> {
    var cachedItems: List<CardDetailItem.TimelineItem> = emptyList()

    override fun events(): Observable<ListChange> {
        // combineLatest emits only after both sources have emitted; post changes are reduced to
        // Unit so only the latest following flag passes on.
        return Observable.combineLatest(
                postItemsStore.observeChanges().map { _: ListChange -> Unit },
                personDetailIsFollowingStore.observe().distinctUntilChanged(),
                BiFunction { _: Unit, isFollowing: Boolean -> isFollowing }
            ).doOnNext(Consumer { isFollowing: Boolean ->
                cachedItems = mutableListOf<CardDetailItem.TimelineItem>().apply {
                    // The own profile gets the my-post title with an unknown follow state,
                    // whatever the flag says; others get the timeline title with their follow
                    // state.
                    add(
                        if (myPersonIdChecker.isMe(personId)) {
                            CardDetailItem.TimelineItem.TimelineHeader(R.string.profile_item_my_post, FollowState.Unknown)
                        } else if (isFollowing) {
                            CardDetailItem.TimelineItem.TimelineHeader(R.string.people_details_connected_tabbar_timeline, FollowState.Following(personId))
                        } else {
                            CardDetailItem.TimelineItem.TimelineHeader(R.string.people_details_connected_tabbar_timeline, FollowState.NotFollowing(personId))
                        }
                    )
                    // A list whose first item is the loading footer counts as empty, e.g.
                    // [LoadingFooter] yields the header plus TimelineEmpty.
                    if (postItemsStore.size == 0 || postItemsStore[0] is LoadingFooter) {
                        add(CardDetailItem.TimelineItem.TimelineEmpty)
                    } else {
                        // With three posts the cache holds four rows and the emitted change covers
                        // 0..3.
                        addAll(postItemsStore.map(CardDetailItem.TimelineItem::TimelineContent))
                    }
                }
            }).map { _: Boolean -> ListChange.ItemRangeChanged(0..cachedItems.lastIndex) }
            .map(Functions.castFunction(ListChange::class.java)).share()
    }

    override val value: List<CardDetailItem.TimelineItem> get() = cachedItems
}

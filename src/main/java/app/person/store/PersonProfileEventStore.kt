/*
 * Publishes the mutual acquaintance item for a profile as list changes. The item is recomputed
 * whenever the profile emits or the viewer's premium flag changes, and the result is stored in
 * value. Each result then becomes a whole-set change when the list is empty, or a range change
 * over its indices otherwise. events() passes each event with its index through
 * ProfileEventReducer, which turns the event at index 0 into a full data set change.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.persondetail.ProfileItem
import app.persondetail.ProfileItem.MutualAcquaintanceItem
import app.rx.zip.mapIndexed
import mycard.UserStatusFlags
import option.Option as OptionalValue
import io.reactivex.rxjava3.core.Observable

/**
 * Store of the mutual acquaintance item shown on a profile.
 */
class PersonProfileEventStore(
    private val userStatusStore: UserStatusFlags,
    personProfileStore: PersonProfileFlow
) : ObservableStore<ProfileItem> {
    override var value: List<ProfileItem> = emptyList()

    /**
     * After distinctUntilChanged, the premium stream is reduced to Unit, so it only triggers a
     * recompute. The item reads userStatusStore.value directly when it chooses LIST or PREMIUM.
     */
    private val state: Observable<ListChange> = Observable
        .combineLatest(
            personProfileStore.observe(),
            userStatusStore.observe().map { it.isPremium }.distinctUntilChanged().map { },
            { personProfile: OptionalValue<PersonProfile>, _: Unit ->
                mutualAcquaintanceItems(personProfile)
            }
        )
        .doOnNext { value = it }
        .map<ListChange> {
            // Example: no item gives DataSetChanged, and one item gives ItemRangeChanged over
            // 0..0.
            if (value.isEmpty()) {
                ListChange.DataSetChanged()
            } else {
                ListChange.ItemRangeChanged(value.indices)
            }
        }
        .publish()
        .refCount()

    /**
     * Yields at most one item. It yields none when the profile is absent or your own, has
     * no mutual acquaintance, or the count is zero or less.
     */
    private fun mutualAcquaintanceItems(personProfile: OptionalValue<PersonProfile>): List<ProfileItem> {
        val profile = personProfile.orNull()
        var item: MutualAcquaintanceItem? = null
        if (profile != null) {
            val mutualAcquaintance = profile.mutualAcquaintance.orNull()
            if (mutualAcquaintance != null) {
                val count = mutualAcquaintance.totalCount
                if (count > 0 && !profile.isMe) {
                    item = MutualAcquaintanceItem(
                        count,
                        if (userStatusStore.value.isPremium) {
                            MutualAcquaintanceItem.MutualAcquaintanceListType.LIST
                        } else {
                            MutualAcquaintanceItem.MutualAcquaintanceListType.PREMIUM
                        }
                    )
                }
            }
        }
        return if (item != null) listOf(item) else emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    override fun events(): Observable<ListChange> {
        // The casts let the generic mapIndexed accept the reducer, and each output is cast back to
        // ListChange. hide() keeps callers from reaching the shared source.
        return (state as Observable<Any>).mapIndexed(ProfileEventReducer() as (Any, Int) -> Any).cast(ListChange::class.java).hide()
    }
}

/*
 * Derives a person's profile-card menu items from the current profile and share status. observe()
 * rebuilds the items whenever either input emits, but it reads the stores' current values rather
 * than the emitted values.
 */
package person.profile

import app.person2.Person
import app.persondetail.DetailMenuFlow
import app.persondetail2.PersonDetailIconSource
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import option.NoneOption
import option.Option
import option.SomeOption
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfileCardDetailMenuItemsStoreImpl(
    private val profileStore: PersonProfileStore,
    private val shareStatusStore: PersonDetailIconSource,
) : DetailMenuFlow {

    /**
     * Computed once from the stores' current values. While the profile store has no subscriber its
     * value is NONE, so this then starts as NONE.
     */
    private var menuItems: Option<List<ProfileCardDetailMenuItem>> = buildMenuItems()

    override fun observe(): Observable<Option<List<ProfileCardDetailMenuItem>>> {
        // Rebuilds the items whenever the profile or the share status changes.
        val mapped = Observable
            .combineLatest(
                profileStore.observe().map {},
                shareStatusStore.observe().map {},
                { _, _ -> },
            )
            .observeOn(Schedulers.io())
            .map { buildMenuItems() }
        // share() does not replay, so a late subscriber waits for the next change.
        return mapped.observeOnMainObservable().doOnNext({ items: Option<List<ProfileCardDetailMenuItem>> -> menuItems = items }).share()
    }

    override val value get() = menuItems

    private fun buildMenuItems(): Option<List<ProfileCardDetailMenuItem>> {
        val items = createItems()
        // An empty list, which comes from a missing or unlinked profile, becomes NONE rather than
        // an empty SomeOption.
        return if (items.isEmpty()) {
            NoneOption.NONE
        } else {
            SomeOption(items)
        }
    }

    private fun createItems(): List<ProfileCardDetailMenuItem> = sequence<ProfileCardDetailMenuItem> {
        val profile = profileStore.value.getOrNull() ?: return@sequence
        if (!profile.isLinked) return@sequence

        // The share toggle is added only when the share status is known. NotShared offers Share
        // and Shared offers NotShare.
        shareStatusStore.value
            .getOrNull()
            ?.let { status ->
                yield(
                    when (status) {
                        is Person.MySharedStatus.NotShared -> ProfileCardDetailMenuItem.Share
                        is Person.MySharedStatus.Shared -> ProfileCardDetailMenuItem.NotShare
                    }
                )
            }

        // For example, a linked profile with a Shared status gives NotShare, UpdateRequest,
        // Delete, Report. With no status it gives only the last three.
        val items = listOf(
            ProfileCardDetailMenuItem.UpdateRequest,
            ProfileCardDetailMenuItem.Delete,
            ProfileCardDetailMenuItem.Report,
        )
        for (item in items) {
            yield(item)
        }
    }.toList()
}

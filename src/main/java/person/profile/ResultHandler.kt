/*
 * Converts a value to a result according to `index`. Index 0 turns a database change set into a
 * domain person profile for `PersonStateRepository`. Every other index applies a chosen country in
 * `SettingCountryActivity`. The profile path copies card and career entries and derives the link
 * state. It also wraps optional parts in `Option` types and builds a public profile URL from a
 * string resource.
 */
package person.profile

import androidx.lifecycle.viewModelScope
import app.datasource.mapping.toPersonItem
import app.person2.ContactRequestStatus
import app.person2.PersonProfile
import app.persondetail.MutualAcquaintance
import profile.Career
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewState
import net.dorviria.datasource.realm.entity.PersonProfile as PersonProfileEntity
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import app.rx.zip.RxOptional
import option.NoneOption
import option.Options
import option.SomeOption
import enums.UserRelation
import career.model.CurrentJobProfileCard
import career.model.EntryStatus
import io.realm.rx.CollectionChange

/**
 * `target` must be a `PersonStateRepository` for index 0 and a `SettingCountryActivity` for any
 * other index. `o` must match the same branch, or the cast throws.
 */
class ResultHandler(val target: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (index) {
            0 -> {
                val holder = o as CollectionChange<*>
                // Only the first result is used; an empty result yields an empty RxOptional rather
                // than a profile.
                val first = holder.collection.firstOrNull() as PersonProfileEntity?
                val repository = target as PersonStateRepository
                // When `first` is null the `RxOptional` is built with null. Otherwise each current
                // job becomes a `CurrentJobProfileCard`, in which an empty `companyId` becomes
                // `NoneOption` and any other value becomes `SomeOption`. For example, "" gives
                // `NoneOption` and "c1" gives `SomeOption(CompanyId("c1"))`.
                RxOptional(first?.let { first ->
                    val cards =
                        first.currentJobs.map { entry ->
                            CurrentJobProfileCard(
                                CardId(entry.cardId),
                                entry.fullName,
                                entry.email,
                                if (entry.companyId.length == 0) NoneOption else SomeOption(CompanyId(entry.companyId)),
                                entry.companyName,
                                entry.department,
                                entry.title,
                                entry.mobilePhoneNumber,
                                entry.postalCode,
                                entry.address,
                                entry.companyPhoneNumber,
                                entry.departmentNumber,
                                entry.directLineNumber,
                                entry.companyFaxNumber,
                                entry.url,
                                entry.primary,
                                EntryStatus.of(entry.entryStatus)
                            )
                        }

                    // The relation decides the source of `isLinked`: `FRIEND` checks local
                    // storage, while any other kind takes the entity's own `linked` flag.
                    val relation = first.kindType

                    // A friend counts as linked when the person is stored locally
                    val isLinked = when (relation) {
                        UserRelation.FRIEND -> {
                            // The lookup uses the repository's `personId`, not `first.personId`.
                            // The friend is linked exactly when `loadPerson` with `false` returns
                            // non-null.
                            val friendPersonId = repository.personId.value
                            repository.personDao.loadPerson(friendPersonId, false) != null
                        }

                        else -> first.linked
                    }

                    // `linkRequest` is always wrapped in `SomeOption`, so that field is never none
                    // here. A null mutual acquaintance becomes an empty `Option`, and its items
                    // are copied into a new `ArrayList` through `toPersonItem`. Career entries are
                    // copied field by field with no filtering.
                    PersonProfile(
                        first.personId,
                        first.fullName,
                        first.photoUrl,
                        first.isMe,
                        SomeOption(first.linkRequest),
                        cards,
                        first.careers.map { entry ->
                            Career(
                                entry.cardId,
                                entry.fullName,
                                entry.fullNameReading,
                                entry.companyId,
                                entry.companyName,
                                entry.companyNameReading,
                                entry.department,
                                entry.title,
                                entry.email,
                                entry.companyPhoneNumber,
                                entry.departmentNumber,
                                entry.directLineNumber,
                                entry.companyFaxNumber,
                                entry.mobilePhoneNumber,
                                entry.postalCode,
                                entry.address,
                                entry.url,
                                entry.entryStatus,
                                entry.careerDateFrom,
                                entry.careerDateTo,
                                entry.primary,
                                entry.displayOrder
                            )
                        },
                        isLinked,
                        first.linkRequestReceivedMessage,
                        Options.ofNullable(
                            first.mutualAcquaintance?.let { acq ->
                                MutualAcquaintance(
                                    PersonId(acq.id),
                                    acq.count,
                                    ArrayList(acq.items.map { it.toPersonItem() })
                                )
                            }
                        ),
                        first.profileUrl.let { slug ->
                            if (slug.length > 0) {
                                // The path segment comes from a string resource, so the `Context`
                                // held by the repository is needed at every emission.
                                val basePath = repository.context.getString(R.string.path_public_profile_base)
                                // The URL is the fixed host followed by `basePath` and then the
                                // slug. For example, a `basePath` of "/u/" with slug "abc" gives
                                // the host followed by "/u/abc".
                                Options.ofNullable("https://service.example" + basePath + slug)
                            } else {
                                // An empty `profileUrl` yields no public URL instead of a link
                                // that ends at the base path.
                                NoneOption
                            }
                        }
                    )
                })
            }
            else -> {
                // Every index other than 0 ends here and expects `o` to be a
                // `SettingCountryViewState.Country`.
                val country = o as SettingCountryViewState.Country
                with(target as SettingCountryActivity) {
                    val model = viewModel
                    // The selected code is set in one coroutine and the dialog is dismissed in a
                    // separate one. Both run in the view model's scope, so they stop if that scope
                    // is cancelled.
                    model.viewModelScope.launch { model.selectedCountryCode.value = country.code }
                    val model1 = viewModel
                    model1.viewModelScope.launch { model1.dismissSaveCountryDialog() }
                }
                // This branch works only through its side effects and returns `Unit` to the
                // caller.
                Unit
            }
        }
    }
}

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
import option.NoneOption
import option.Options
import option.SomeOption
import enums.UserRelation
import career.model.CurrentJobProfileCard
import career.model.EntryStatus

/**
 * Index 0 maps query results for a PersonStateRepository target; every other index saves a chosen
 * country for a SettingCountryActivity target.
 */
class ResultHandler(val target: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (index) {
            0 -> {
                val holder = o as od.a_2<*>
                // Only the first result is used; an empty result yields null rather than a
                // profile.
                val first = holder.collection.firstOrNull() as PersonProfileEntity?
                val repository = target as PersonStateRepository
                // Current entries map to cards in order; an empty company id becomes NoneOption so
                // no CompanyId is built from an empty string.
                first?.let { first ->
                    val cards =
                        first.entries.map { entry ->
                            CurrentJobProfileCard(
                                CardId(entry.id),
                                entry.fullName,
                                entry.fullNameReading,
                                if (entry.companyId.length == 0) NoneOption else SomeOption(CompanyId(entry.companyId)),
                                entry.companyName,
                                entry.companyNameReading,
                                entry.email,
                                entry.directLine,
                                entry.address,
                                entry.divisionName,
                                entry.jobTitle,
                                entry.cellPhone,
                                entry.websiteUrl,
                                entry.departmentName,
                                entry.officeFax,
                                entry.primary,
                                EntryStatus.fromValue(entry.statusCode)
                            )
                        }

                    val relation = first.kindType

                    // A friend counts as linked when the person is stored locally
                    val isLinked = when (relation) {
                        UserRelation.FRIEND -> {
                            // Checks the repository's own personId, not first.personId, so the
                            // result reflects the person this repository was created for.
                            val friendPersonId = repository.personId.value
                            repository.personDao.loadPerson(friendPersonId, false) != null
                        }

                        else -> first.requestReceived
                    }

                    // Contact request status is always wrapped in SomeOption, unlike mutual
                    // acquaintances and the public URL, which can be empty.
                    PersonProfile(
                        first.personId,
                        first.fullName,
                        first.photoUrl,
                        first.isMe,
                        SomeOption(ContactRequestStatus.fromValue(first.statusCode)),
                        cards,
                        first.pastEntries.map { entry ->
                            Career(
                                entry.id,
                                entry.fullName,
                                entry.fullNameEnglish,
                                entry.companyId,
                                entry.companyName,
                                entry.companyNameEnglish,
                                entry.companyNameReading,
                                entry.email,
                                entry.fullNameReading,
                                entry.jobTitle,
                                entry.cellPhone,
                                entry.websiteUrl,
                                entry.departmentName,
                                entry.directLine,
                                entry.address,
                                entry.divisionName,
                                entry.officeFax,
                                entry.statusCode,
                                entry.createdAt,
                                entry.updatedAt,
                                entry.primary,
                                entry.displayOrder
                            )
                        },
                        isLinked,
                        first.linkRequestMessage,
                        Options.ofNullable(
                            first.mutualAcquaintances?.let { acq ->
                                MutualAcquaintance(
                                    PersonId(acq.id),
                                    acq.count,
                                    acq.items.map { it.toPersonItem() }
                                )
                            }
                        ),
                        first.publicSlug.let { slug ->
                            if (slug.length > 0) {
                                // Host, resource base path and slug are joined with no separator
                                // added, so the resource must supply any slashes.
                                val basePath = repository.context.getString(R.string.path_public_profile_base)
                                Options.ofNullable("https://service.example" + basePath + slug)
                            } else {
                                // An empty slug gives no public URL at all.
                                NoneOption
                            }
                        }
                    )
                }
            }
            else -> {
                val country = o as SettingCountryViewState.Country
                with(target as SettingCountryActivity) {
                    val model = viewModel
                    // Two separate coroutines with no ordering between them, so the dialog may be
                    // dismissed before the save finishes; both are cancelled when the view model
                    // is cleared.
                    model.viewModelScope.launch { model.saveCountry(country) }
                    val model1 = viewModel
                    model1.viewModelScope.launch { model1.dismissSaveCountryDialog() }
                }
                // Returns Unit so both branches fit the (Any?) -> Any? signature.
                Unit
            }
        }
    }
}

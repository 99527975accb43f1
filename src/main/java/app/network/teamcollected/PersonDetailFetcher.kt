/*
 * Calls the team collected-cards endpoints and turns every returned card into an EvdeNo. Both
 * fetch methods switch to the IO dispatcher and build a new service with apiProvider.create() on
 * each call. They then take collectedCards from the response and convert each element with
 * toPersonDetail. Any exception, from the request or from mapping a card, is caught by runCatching
 * and returned as a failed Result instead of being thrown. No state is kept between calls.
 */
package app.network.teamcollected

import app.api.ApiBuilder
import app.api.RalriNexService
import retrofit.model.EvdeNoResult
import app.memo.parameter.PostCollectedCardsUpdateOrderParameter
import garrino.EvdeNo
import garrino.EvdeNoProfile
import json.parseDateOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import career.model.EntryStatus

class PersonDetailFetcher(
    val apiProvider: ApiBuilder<RalriNexService>,
) {
    /**
     * Returns the cards collected for personId within teamId, in the order the response lists
     * them. An empty collectedCards gives a successful empty list.
     */
    suspend fun fetchPerson(teamId: TeamId, personId: PersonId): Result<List<EvdeNo>> {
        return withContext(Dispatchers.IO) {
            kotlin
                .runCatching {
                    apiProvider.create()
                        .getCollectedCards(teamId.rawValue, personId.value)
                        .collectedCards
                        .map { it.toPersonDetail() }
                }
                .fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { Result.failure(it) },
                )
        }
    }

    /**
     * Moves personId's card order against targetPersonId's; the enabled flag is sent as is_first.
     * The response is the reordered card list.
     */
    suspend fun fetchPersonRelation(
        teamId: TeamId,
        personId: PersonId,
        targetPersonId: PersonId,
        enabled: Boolean,
    ): Result<List<EvdeNo>> {
        return withContext(Dispatchers.IO) {
            kotlin
                .runCatching {
                    // Same pipeline as fetchPerson; only the request differs. The request carries
                    // targetPersonId and the enabled flag in a
                    // PostCollectedCardsUpdateOrderParameter body, alongside the team and
                    // card-owner ids.
                    apiProvider.create()
                        .updateCardOrder(
                            teamId = teamId.rawValue,
                            cardPersonId = personId.value,
                            parameter = PostCollectedCardsUpdateOrderParameter(
                                targetPersonId = targetPersonId.value,
                                isFirst = enabled,
                            ),
                        )
                        .collectedCards
                        .map { it.toPersonDetail() }
                }
                .fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { Result.failure(it) },
                )
        }
    }

    /**
     * Maps one response record field by field into an EvdeNo. If parseDateOrThrow throws on
     * contactedAt, the exception escapes into the caller's runCatching, so the whole list fails,
     * not just this card. A null profile stays null.
     */
    fun EvdeNoResult.toPersonDetail(): EvdeNo {
        return EvdeNo(
            personId = PersonId(this.personId),
            cardId = CardId(this.cardId),
            isMain = this.isMain,
            companyName = this.companyName,
            department = this.department,
            title = this.title,
            contactedAt = this.contactedAt.parseDateOrThrow(),
            contactedPerson = EvdeNo.ContactedPerson(
                personId = PersonId(this.contactedPerson.personId),
                name = this.contactedPerson.name,
                isMe = this.contactedPerson.isMe,
            ),
            profile = this.profile?.let {
                // Built only when profile is non-null. kind and entryStatus are converted through
                // UserRelation.of and EntryStatus.of when present and left null otherwise; every
                // other field is passed through unchanged.
                EvdeNoProfile(
                    personId = PersonId(it.personId),
                    kind = it.kind?.let { UserRelation.of(it) },
                    fullName = it.fullName,
                    companyName = it.companyName,
                    department = it.department,
                    title = it.title,
                    email = it.email,
                    source = it.source,
                    companyPhoneNumber = it.companyPhoneNumber,
                    companyFaxNumber = it.companyFaxNumber,
                    directLineNumber = it.directLineNumber,
                    departmentNumber = it.departmentNumber,
                    mobilePhoneNumber = it.mobilePhoneNumber,
                    postalCode = it.postalCode,
                    address = it.address,
                    url = it.url,
                    entryStatus = it.entryStatus?.let { value -> EntryStatus.of(value) },
                    isCareerImageOpened = it.isCareerImageOpened,
                    linked = it.linked,
                    photoUrl = it.photoUrl,
                )
            },
        )
    }
}

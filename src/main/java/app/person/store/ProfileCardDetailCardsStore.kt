package app.person.store

import app.observable.list.ObservableList.ListChange
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.persondetail.CardDetailItem
import app.persondetail.CardDetailItem.CardList.CardListEntry
import app.persondetail.ProfileCardListSource
import app.team.repository.EightTeamTeamIdRepositoryImpl
import collected.cards.CollectedCardsSource
import enums.CardSide
import garrino.EvdeNo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import option.Option

/**
 * The cards of [personId]'s profile card detail as one pager: the person's profile cards and the cards of the person
 * that the team collected. A collected card carries its footer band (who added it, and whether it is the team's main
 * card of the person) and the main-card menu; the main card comes first. No cards give no group.
 */
class ProfileCardDetailCardsStore(
    private val personId: PersonId,
    private val personProfileStore: PersonProfileFlow,
    private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
    private val eightTeamTeamIdRepository: EightTeamTeamIdRepositoryImpl,
) : ProfileCardListSource {

    private var groups: List<CardDetailItem.CardList> = emptyList()
    override val value: List<CardDetailItem.CardList> get() = groups

    /** Each change of the profile, the collected cards or the team id replaces the group, reported as one DataSetChanged. */
    override fun events(): Observable<ListChange> =
        combine(
            personProfileStore.observe().asFlow(),
            sharedCollectedCardsLocalRepositoryReader.getStream(personId),
            eightTeamTeamIdRepository.streamTeamId(),
        ) { profile, collected, teamId -> toGroups(profile, collected, teamId) }
            .onEach { groups = it }
            .map<List<CardDetailItem.CardList>, ListChange> { ListChange.DataSetChanged() }
            .asObservable()

    private fun toGroups(profile: Option<PersonProfile>, collected: List<EvdeNo>, teamId: TeamId?): List<CardDetailItem.CardList> {
        val profileImages = CardImageUrlFactory.PersonCareerImageSource(personId)
        val profileCards = profile.orNull()?.currentJobCards.orEmpty().map {
            CardListEntry.Other(it.cardId, profileImages.createUrl(it.cardId), profileImages.createUrl(it.cardId, CardSide.BACK), it.isPrimary, null)
        }
        // The team's card images are the team's: a user outside a team has no collected cards to show.
        val collectedCards = if (teamId == null) emptyList() else collected.sortedByDescending { it.isMain }.map { card ->
            val images = CardImageUrlFactory.TeamNetworkCareerImageSource(card.personId, teamId)
            val addedBy = if (card.contactedPerson.isMe) CardDetailItem.LabeledPersonName.MePersonName
            else CardDetailItem.LabeledPersonName.OtherPersonName(card.contactedPerson.name)
            CardListEntry.Other(
                card.cardId, images.createUrl(card.cardId), images.createUrl(card.cardId, CardSide.BACK), false,
                CardDetailItem.CardSwitchMenuBar(card.isMain, addedBy, CardDetailItem.MenuVisibility.ShowMenu(card.personId)),
            )
        }
        val cards = if (collected.any { it.isMain }) collectedCards + profileCards else profileCards + collectedCards
        return if (cards.isEmpty()) emptyList() else listOf(CardDetailItem.CardList(cards, 0))
    }
}

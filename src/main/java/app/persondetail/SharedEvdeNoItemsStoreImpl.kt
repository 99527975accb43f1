package app.persondetail

import app.observable.list.ObservableList.ListChange
import app.team.repository.EightTeamIdRepositoryImpl
import app.util4.EnvironmentUrlRewriter
import collected.cards.CollectedCardsSource
import garrino.EvdeNo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId

/**
 * The team's collected cards of [personId] as the shared friend card screen lists them: a header with the card
 * count, the first [MAX_ITEMS] cards (their images from the team network, as the collected card list builds them)
 * and, when there are more, a footer whose "show all" opens that list. No cards give no rows.
 */
class SharedEvdeNoItemsStoreImpl(
    private val personId: PersonId,
    private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
    private val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    private val eightUrlRewriter: EnvironmentUrlRewriter,
) : SharedEvdeNoItemsStore {

    /** The rows of the last emission; empty until events() is collected. */
    private var items: List<EvdeNoState> = emptyList()
    override val value: List<EvdeNoState> get() = items

    /** Each change of the cards or the team id replaces the rows and is reported as one DataSetChanged. */
    override fun events(): Observable<ListChange> =
        combine(
            sharedCollectedCardsLocalRepositoryReader.getStream(personId),
            eightTeamTeamIdRepository.streamTeamId(),
        ) { cards, teamId -> toItems(cards, teamId) }
            .onEach { items = it }
            .map<List<EvdeNoState>, ListChange> { ListChange.DataSetChanged() }
            .asObservable()

    private fun toItems(cards: List<EvdeNo>, teamId: TeamId?): List<EvdeNoState> {
        if (cards.isEmpty()) return emptyList()
        // The card images are the team's: a user outside a team has no shared cards to show.
        val team = requireNotNull(teamId)
        return listOfNotNull(
            EvdeNoState.EvdeNoHeader(cards.size),
            *cards.take(MAX_ITEMS).map { card ->
                EvdeNoState.EvdeNoItem(
                    personId = card.personId,
                    cardImageUrl = eightUrlRewriter.rewriteUrl(
                        CardImageUrlFactory.TeamNetworkCareerImageSource(card.personId, team).createUrl(card.cardId).url
                    ),
                    isMain = card.isMain,
                    companyName = card.companyName,
                    department = card.department,
                    title = card.title,
                    contactedAt = card.contactedAt,
                    contactedPerson = if (card.contactedPerson.isMe) EvdeNoState.ContactedPerson.You
                    else EvdeNoState.ContactedPerson.Other(card.contactedPerson.name),
                )
            }.toTypedArray(),
            EvdeNoState.EvdeNoFooter(isShowAll = false).takeIf { cards.size > MAX_ITEMS },
        )
    }

    companion object {
        /** Cards listed on the detail screen; the rest are in the collected card list. */
        const val MAX_ITEMS = 3
    }
}

/*
 * Turns a team ID and a list of EvdeNo records into the list view state, one item per record in
 * the same order, building each card image URL from the person, team and card IDs and passing it
 * through the view model's URL rewriter.
 */
package app.ui.lambdas

import app.person2.UserRelation
import garrino.EvdeNo
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewModel
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.company.team.TeamId

class EvdeNoStateCombiner(
  private val viewModel: EvdeNoListViewModel,
) : suspend (TeamId?, List<EvdeNo>) -> EvdeNoListViewState {
  override suspend fun invoke(
    teamId: TeamId?,
    evdeNoList: List<EvdeNo>,
  ): EvdeNoListViewState {
    // A null team ID aborts the whole mapping with IllegalArgumentException, even when the list is
    // empty.
    val teamIdNotNull = teamId ?: throw IllegalArgumentException("EightTeamのメンバーでない場合、チームで共有されている名刺一覧を表示することはできません")
    // isVisibleMenu is true only for records the current user contacted, and then for a main card
    // only when the viewed person is an EIGHT_USER; for example, a main card under any other
    // relation gets no menu.
    return EvdeNoListViewState(
      items = evdeNoList.map { evdeNo ->
        EvdeNoListViewState.EvdeNoItem(
          personId = evdeNo.personId,
          cardImageUrl = viewModel.eightUrlRewriter.rewriteUrl(
            CardImageUrlFactory.TeamNetworkCareerImageSource(evdeNo.personId, teamIdNotNull).createUrl(evdeNo.cardId).url
          ),
          isMain = evdeNo.isMain,
          isVisibleMenu = evdeNo.contactedPerson.isMe && (viewModel.collectedPersonKind == UserRelation.EIGHT_USER || !evdeNo.isMain),
          companyName = evdeNo.companyName,
          department = evdeNo.department,
          title = evdeNo.title,
          contactedAt = evdeNo.contactedAt,
          contactedPerson = if (evdeNo.contactedPerson.isMe) EvdeNoListViewState.ContactedPerson.You else EvdeNoListViewState.ContactedPerson.Other(evdeNo.contactedPerson.name)
        )
      }
    )
  }
}

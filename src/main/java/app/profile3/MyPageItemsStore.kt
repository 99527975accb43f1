/*
 * Keeps the current my-page row list and rebuilds it whenever any of eleven source streams emits.
 * The streams are merged into one. Each emission goes through ProfileViewModelMapper, which is
 * given this store itself, and the result is cast to a row list. After observeOnMainObservable the
 * list is written to items, so value returns the latest rows without subscribing. The chain is
 * shared, so all observers use one upstream subscription.
 */
package app.profile3

import app.card2.MeInfoRepository
import app.persondetail.CardDetailItem
import app.person.store.TaltaTiaItemsState
import app.person.store.NordaTorStore
import app.person.store.PersonCardsStore
import app.person.store.PostTimelineItemsStore
import app.premium.billing.PersonPremiumStatusRepository
import app.profileicon.ProfileIconCacheFlowSource
import app.rx.zip.observeOnMainObservable
import app.ui.bindings.ProfileViewModelMapper
import career.ui.state.PanelState
import career.ui.state.ProfileListItem
import career.ui.state.ProfileListItem.*
import cardflow.CardStreamSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource
import option.NoneOption
import person.detail.memo.SelectedCardStore
import person.profile.PersonDetailStore
import career.model.CareerPeriod
import display.DisplayDepartmentTitle
import display.DisplayText
import tagitems.SkillTagListStore

/**
 * Of the twelve dependencies, eleven are merged in sharedItems; myCardLocalRepository is only
 * passed to toMyPageListItem when the initial education header row is built.
 */
class MyPageItemsStore(
    internal val myProfileIconStore: ProfileIconCacheFlowSource,
    internal val meInfoRepository: MeInfoRepository,
    private val profileCardDetailCardsStore: PersonCardsStore,
    internal val personDetailBasicInfoItemsStore: PersonDetailStore,
    internal val selectedCardIdStore: SelectedCardStore,
    internal val cardInfoViewStateStore: StateSource<PanelState>,
    internal val premiumStatusStore: PersonPremiumStatusRepository,
    internal val taltaTiaSectionStore: TaltaTiaItemsState,
    internal val skillTagItemsStore: SkillTagListStore,
    internal val nordaTorSectionStore: NordaTorStore,
    internal val personDetailTimelineStore: PostTimelineItemsStore,
    internal val myCardLocalRepository: CardStreamSource,
) : StateSource<List<ProfileListItem>> {
  /**
   * These placeholder rows are what value returns until the first merged emission replaces them.
   * The education header row maps through the CommonTitleAndIcon branch, so building it never
   * reaches the CardList branch that blocks on getCards().
   */
  internal var items: List<ProfileListItem> = listOf(
      // profile
      ProfileHeader(UserIcon.NoImage, false),
      JobDescription(DisplayText.Raw(""), R.color.medium_gray),
      Footer,
      CardCount(0),
      CardList(
          CardDetailItem.CardList(
              listOf(
                  CardDetailItem.CardList.CardListEntry.Me(CardId(-1), CardImage.NoImage, CardImage.NoImage, false, false)
              ), 0
          )
      ),
      Footer,
      // career histories
      IconTitleItem.CareerSummaryCard.DEFAULT,
      Footer,
      CareerSectionHeader(CardDetailItem.TitleAndIcon.TaltaTiaTitle),
      TaltaTiaItem(
          CardDetailItem.TaltaTiaItem(
              CardId(-1L), "", CareerPeriod(NoneOption, NoneOption, false),
              DisplayDepartmentTitle("", ""), CardImage.NoImage, CardImage.NoImage, CardImage.NoImage
          )
      ),
      // education history section
      CardDetailItem.TitleAndIcon.CommonTitleAndIcon().toMyPageListItem(myCardLocalRepository),
  )

  /**
   * flatMap with a concurrency of Int.MAX_VALUE subscribes to all eleven sources at once, so an
   * emission from any one of them produces a new list. Because doOnNext sits before share, items
   * is updated once per emission however many observers there are, but only while at least one is
   * subscribed.
   */
  private val sharedItems: Observable<List<ProfileListItem>> =
      Observable.fromIterable(
          listOf(
              myProfileIconStore.observe(),
              meInfoRepository.observeCardUpdates(),
              personDetailBasicInfoItemsStore.events(),
              cardInfoViewStateStore.observe(),
              profileCardDetailCardsStore.events(),
              selectedCardIdStore.observe(),
              premiumStatusStore.observe(),
              taltaTiaSectionStore.events(),
              skillTagItemsStore.observe(),
              nordaTorSectionStore.events(),
              personDetailTimelineStore.events(),
          )
      )
          .flatMap(Functions.identity(), Int.MAX_VALUE) // merge all sources
          .subscribeOn(Schedulers.io())
          .map(ProfileViewModelMapper(this))
          .map { @Suppress("UNCHECKED_CAST") (it as List<ProfileListItem>) }
          .observeOnMainObservable()
          .doOnNext { items = it }
          .share()

  /**
   * hide() gives callers a plain Observable over the shared chain rather than the share operator
   * itself.
   */
  override fun observe(): Observable<List<ProfileListItem>> = sharedItems.hide()

  /**
   * Reads items without subscribing, so while nobody observes it stays at the last emitted list or
   * at the placeholders.
   */
  override val value: List<ProfileListItem> get() = items
}

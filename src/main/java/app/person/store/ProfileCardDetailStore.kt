/*
 * Merges the section stores of a person's profile card detail screen into one list of ProfileItem.
 * Each section is adapted and mapped into ProfileItem form, and its updates are deduplicated.
 * combineLatest joins the latest value of every section through ItemsCombiner, and each combined
 * list is handed to ItemsUpdater with this store and then shared.
 */
package app.person.store

import observable.store.ObservableStore
import app.observable.store.map
import app.person2.SelfPersonChecker
import person.detail.memo.PersonDetailProfileStore
import person.detail.memo.ProfileShareStateStoreImpl
import app.person.profile.StoreAdapter
import app.persondetail.ContentListSource
import app.persondetail.ProfileCardListSource
import app.persondetail.MenuItemListFlow
import app.persondetail.MenuItemSource
import app.persondetail.PersonDetailSource
import app.persondetail.PersonStore
import app.persondetail.ProfileItem
import app.section.colleague.ColleagueItemsMapper
import app.section.common.SectionItemsMapper
import app.section.common.SectionListMapper
import app.section.education.NordaTorItemsMapper
import app.section.profile.CareerSummaryItemsMapper
import app.section.profile.ProfileShareItemsMapper
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * The constructor stores are used only to build sources. Only personId and myPersonIdChecker are
 * kept as properties.
 */
class ProfileCardDetailStore(
    profileCardDetailHeaderStore: MenuItemSource,
    profileCardDetailJobDescriptionStore: ActionLogger,
    profileCardDetailCardsStore: ProfileCardListSource,
    profileCardBasicInfoItemsStore: PersonStore,
    connectedColleaguesItemStore: PersonDetailProfileStore,
    careerSummaryItemStore: PersonCardsStore,
    taltaTiaSectionStore: TaltaTiaItemsState,
    nordaTorSectionStore: NordaTorStore,
    exchangeDateStore: PersonDetailSource,
    profileShareStateStore: ProfileShareStateStoreImpl,
    tagItemsStore: ContentListSource,
    personDetailTimelineStore: PostTimelineItemsStore,
    val personId: PersonId,
    val myPersonIdChecker: SelfPersonChecker,
    profileCardDetailMutualAcquaintanceStore: PersonProfileEventStore
) : MenuItemListFlow {

    // Section stores whose items are combined into one profile item list.
    private val sources: List<ObservableStore<ProfileItem>> = listOf(
        profileCardDetailHeaderStore,
        profileCardDetailMutualAcquaintanceStore,
        profileCardDetailJobDescriptionStore,
        CardsWrapper(profileCardDetailCardsStore),
        profileCardBasicInfoItemsStore.map(BasicInfoItemsMapper(0)),
        EmptyMentionItemsLoader().map(SectionItemsMapper(1)),
        StoreAdapter(exchangeDateStore, 0).map(SectionListMapper(1)),
        StoreAdapter(profileShareStateStore, 0).map(ProfileShareItemsMapper(2)),
        StoreAdapter(connectedColleaguesItemStore, 0).map(ColleagueItemsMapper(1)),
        StoreAdapter(careerSummaryItemStore, 0).map(CareerSummaryItemsMapper(1)),
        StoreAdapter(taltaTiaSectionStore, 0).map(TaltaTiaItemsMapper(0)),
        StoreAdapter(nordaTorSectionStore, 0).map(NordaTorItemsMapper(1)),
        StoreAdapter(tagItemsStore, 0).map(TagItemsMapper(this)).map(TagSectionMapper()),
        StoreAdapter(personDetailTimelineStore, 0).map(TimelineItemsMapper(0))
    )

    /**
     * value starts empty and is a public var. This store is passed to ItemsUpdater, which receives
     * each combined list.
     */
    override var value: List<ProfileItem> = emptyList()

    /**
     * combineLatest emits nothing until every source has emitted at least once, so one silent
     * section holds back the whole list. ItemsCombiner receives the latest values in the order of
     * sources.
     */
    private val state: Observable<List<ProfileItem>> = Observable
        .combineLatest(
            sources.map { source ->
                source.observe().map(StoreEventMapper(source)).distinctUntilChanged()
            },
            ItemsCombiner.INSTANCE
        )
        .doOnNext(ItemsUpdater(this))
        .share()

    /**
     * Every subscriber joins the same shared upstream. hide() exposes that stream without its
     * sharing operator.
     */
    override fun observe(): Observable<List<ProfileItem>> = state.hide()
}

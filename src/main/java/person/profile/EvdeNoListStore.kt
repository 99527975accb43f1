/*
 * Builds the list of detail items for a person's collected cards and publishes each rebuilt list
 * as a whole-range change. observe combines the latest collected cards, profile, selected id and
 * primary-card display state, and passes each combination through CardItemsCombiner. The result is
 * cached in latestItems and mapped to an ItemRangeChanged that carries a copy of it. value returns
 * that cache, so it stays empty until a subscriber of observe has received a first emission. With
 * no main card, or when the sub-profile card is chosen, the list comes from buildBasicInfoItems;
 * otherwise it is built from the main card's profile.
 */
package person.profile

import app.observable.list.ObservableList
import app.persondetail.CardDetailItem
import app.persondetail.CardDetailItem.ActionItem.ActionButton.MailAction
import app.persondetail.CardDetailItem.ActionItem.ActionButton.MapAction
import app.persondetail.CardDetailItem.ActionItem.ActionButton.PhoneAction
import app.persondetail.CardDetailItem.ActionItem.ActionButton.SecurityLogParams
import app.persondetail.PersonStore
import app.persondetail.ProfileCardType
import app.persondetail.ProfileCardTypeFlow
import app.person2.ClickableEmail
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.person2.PhoneNumberType
import app.rx.convert.toObservable
import career.model.EntryStatus
import collected.cards.CollectedCardsSource
import garrino.EvdeNo
import display.DisplayAddress
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import option.NoneOption
import option.Option
import option.SomeOption
import person.detail.memo.SelectedCardStore

class EvdeNoListStore(
    private val selectedCardIdStore: SelectedCardStore,
    private val personProfileStore: PersonProfileFlow,
    private val primaryCardDisplayStateStore: ProfileCardTypeFlow,
    private val personId: PersonId,
    private val evdeNoReader: CollectedCardsSource
) : PersonStore {

    /**
     * Last list produced by the combiner; it is written only from doOnNext in observe, so it
     * changes only while that stream has a subscriber.
     */
    private var latestItems: List<CardDetailItem> = emptyList()

    override fun observe(): Observable<ObservableList.ListChange> {
        // combineLatest emits nothing until all four sources have emitted at least once, then
        // re-runs the combiner whenever any one of them emits.
        val combined = Observable.combineLatest(
            evdeNoReader.observeCards(personId).toObservable(),
            personProfileStore.observe(),
            selectedCardIdStore.observe(),
            primaryCardDisplayStateStore.observe(),
            CardItemsCombiner
        )

        // The cache is set before map reads it, so each change carries the list just built;
        // toMutableList hands out a copy rather than the cached list itself, and share lets
        // concurrent subscribers use one upstream subscription.
        return combined.doOnNext(Consumer<List<CardDetailItem>> { latestItems = it })
            .map<ObservableList.ListChange> { ObservableList.ListChange.ItemRangeChanged(latestItems.toMutableList()) }
            .share()
    }

    override val value: List<CardDetailItem> get() {
        return latestItems
    }

    /**
     * Turns the four latest inputs into the ordered list of card items.
     */
    private object CardItemsCombiner : Function4<List<EvdeNo>, Option<PersonProfile>, Option<PersonId>, ProfileCardType, List<CardDetailItem>> {
        override fun apply(
            collectedCards: List<EvdeNo>,
            profile: Option<PersonProfile>,
            selectedId: Option<PersonId>,
            primaryCardState: ProfileCardType
        ): List<CardDetailItem> {
            val hasMainCard = collectedCards.any { it.isMain }

            // Without any main card the display state is ignored and only the basic items are
            // shown.
            if (!hasMainCard) {
                return buildBasicInfoItems(profile, selectedId)
            }

            return when (primaryCardState) {
                ProfileCardType.MAIN_CARD -> {
                    // Takes the first main card that has a profile; if main cards exist but none
                    // has a profile, the list is empty.
                    val card = collectedCards.firstOrNull { it.profile != null && it.isMain }
                        ?: return emptyList()

                    val casted = card.profile ?: error("Main card profile is null")

                    // While the card entry is still being processed only its status is shown
                    if (casted.entryStatus?.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS) {
                        // Returning here drops the company, department, title and every action
                        // button.
                        return listOf(CardDetailItem.CardStatus(EntryStatus.SummarizedStatus.IN_PROGRESS))
                    }

                    // The status, when present, goes before the company name; a company name that
                    // nullIfEmpty turns into null adds nothing.
                    val items = mutableListOf<CardDetailItem>().apply {
                        casted.entryStatus?.summarizedStatus?.let {
                            add(CardDetailItem.CardStatus(it))
                        }

                        card.companyName?.nullIfEmpty()?.let { name ->
                            add(CardDetailItem.Company(name, NoneOption))
                        }
                    }

                    val departmentValue = casted.department
                    val titleValue = casted.title
                    // One combined item is added if either department or title is non-empty, and
                    // the missing half becomes an empty string, e.g. department "Sales" with a
                    // null title gives ("Sales", "").
                    val departmentTitleItems: List<CardDetailItem> =
                        if (!departmentValue.isNullOrEmpty() || !titleValue.isNullOrEmpty()) {
                            listOf(
                                CardDetailItem.DepartmentAndTitle(
                                    DisplayDepartmentTitle(
                                        department = departmentValue ?: "",
                                        title = titleValue ?: ""
                                    )
                                )
                            )
                        } else {
                            emptyList()
                        }

                    // Department and title come first, then status and company.
                    val infoItems = departmentTitleItems + items

                    val cardPersonId = card.personId
                    // Buttons are gathered in a fixed order: company, mobile, department and
                    // direct phones, email, map, fax, then URL, each skipped when its value comes
                    // back null from nullIfEmpty; every phone and the email action carries
                    // SecurityLogParams pairing its own ActionId with the card's person id.
                    val actionItems = mutableListOf<CardDetailItem.ActionItem.ActionButton>()

                    casted.companyPhoneNumber?.nullIfEmpty()?.let {
                        val params = SecurityLogParams(
                            ActionId(165010020),
                            cardPersonId
                        )
                        // The company phone gets no label, unlike the other three phone actions.
                        actionItems.add(PhoneAction(PhoneNumber(PhoneNumberType.COMPANY, it), NoneOption, SomeOption(params), NoneOption))
                    }

                    casted.mobilePhoneNumber?.nullIfEmpty()?.let {
                        val params = SecurityLogParams(
                            ActionId(165010030),
                            cardPersonId
                        )
                        actionItems.add(PhoneAction(PhoneNumber(PhoneNumberType.MOBILE, it), SomeOption(R.string.people_details_card_info_mobile_phone), SomeOption(params), NoneOption))
                    }

                    casted.departmentNumber?.nullIfEmpty()?.let {
                        val params = SecurityLogParams(
                            ActionId(165010045),
                            cardPersonId
                        )
                        actionItems.add(PhoneAction(PhoneNumber(PhoneNumberType.DEPARTMENT, it), SomeOption(R.string.people_details_card_info_department_phone), SomeOption(params), NoneOption))
                    }

                    casted.directLineNumber?.nullIfEmpty()?.let {
                        val params = SecurityLogParams(
                            ActionId(165010040),
                            cardPersonId
                        )
                        actionItems.add(PhoneAction(PhoneNumber(PhoneNumberType.DIRECT, it), SomeOption(R.string.people_details_card_info_direct_phone), SomeOption(params), NoneOption))
                    }

                    casted.email?.nullIfEmpty()?.let {
                        val params = SecurityLogParams(
                            ActionId(165010050),
                            cardPersonId
                        )
                        // The mail action also carries the profile's company and full name, each
                        // empty when null.
                        actionItems.add(MailAction(ClickableEmail(it, casted.companyName ?: "", casted.fullName ?: ""), SomeOption(params), NoneOption))
                    }

                    val postalCode = casted.postalCode
                    val address = casted.address

                    // Unlike the other fields, these are checked only for null, so an empty postal
                    // code with a null address still adds a map action with two empty strings.
                    if (postalCode != null || address != null) {
                        actionItems.add(
                            MapAction(
                                DisplayAddress(
                                    postalCode = postalCode ?: "",
                                    address = address ?: ""
                                )
                            )
                        )
                    }

                    casted.companyFaxNumber?.nullIfEmpty()?.let {
                        // Fax and URL become generic actions with their own icon and colour, and
                        // neither carries log params; only fax gets a label.
                        actionItems.add(CardDetailItem.ActionItem.ActionButton.OtherAction(R.drawable.icon_fax, R.color.gray, it, SomeOption(R.string.people_details_card_info_fax)))
                    }

                    casted.url?.nullIfEmpty()?.let {
                        actionItems.add(CardDetailItem.ActionItem.ActionButton.OtherAction(R.drawable.ic_icon_network, R.color.eight_blue, it, NoneOption))
                    }

                    // Final order: every action button, then department and title, status and
                    // company.
                    actionItems + infoItems
                }
                // The sub-profile view reuses the same basic items as the case with no main card.
                ProfileCardType.SUB_PROFILE_CARD -> buildBasicInfoItems(profile, selectedId)
            }
        }
    }
}

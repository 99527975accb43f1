/*
 * Turns a list of cards into the ordered UI rows of a card detail screen, using only the one card
 * flagged as main. It reads that card's profile fields and builds, in order: a header with name
 * text and phone list, a front and back image pair, optional company and department/title rows,
 * one action row for each non-empty contact field, and a closing spacer. An empty string counts as
 * absent throughout, so a field that is null or empty produces no row.
 */
package app.cards

import android.content.res.Resources
import garrino.EvdeNo
import garrino.EvdeNoProfile
import app.person2.ClickableEmail
import app.person2.PhoneNumberType
import app.persondetail.CardDetailItem
import app.persondetail.EvdeNoState
import display.DisplayAddress
import display.DisplayDepartmentTitle
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PhoneNumber
import option.NoneOption
import option.SomeOption
import enums.CardSide
import enums.ImageSize
import career.model.EntryStatus.SummarizedStatus

class SharedUpdatesFunction(private val resources: Resources) : suspend (List<EvdeNo>, TeamId?) -> List<EvdeNoState> {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(cards: List<EvdeNo>, teamId: TeamId?): List<EvdeNoState> {
        // A null teamId throws IllegalArgumentException before anything else, even when cards is
        // empty, because the image URLs below need it.
        requireNotNull(teamId)
        // An empty card list yields no rows instead of failing the single lookup below.
        if (cards.isEmpty()) return emptyList()
        // single throws unless exactly one card is main, and that card's profile must also be
        // non-null.
        val mainCard: EvdeNoProfile = cards.single { it.isMain }.profile!!

        val fullName: String? = mainCard.fullName
        val companyName: String? = mainCard.companyName
        val department: String? = mainCard.department
        val title: String? = mainCard.title

        val email: String? = mainCard.email

        val companyPhoneNumber: String? = mainCard.companyPhoneNumber
        val companyFaxNumber: String? = mainCard.companyFaxNumber
        val departmentPhoneNumber: String? = mainCard.departmentNumber
        val directPhoneNumber: String? = mainCard.directLineNumber
        val mobilePhoneNumber: String? = mainCard.mobilePhoneNumber

        val companyPostalCode: String? = mainCard.postalCode
        val companyAddress: String? = mainCard.address

        val companyUrl: String? = mainCard.url

        // The header text depends on entry status. Only FINISHED shows the full name and
        // IN_PROGRESS shows a localized string; UNKNOWN, FAILED or a missing status leave it
        // empty.
        val statusDescription = when (mainCard.entryStatus?.summarizedStatus) {
            SummarizedStatus.UNKNOWN ->
                ""
            SummarizedStatus.FAILED ->
                ""
            SummarizedStatus.FINISHED ->
                fullName.orEmpty()
            SummarizedStatus.IN_PROGRESS ->
                resources.getString(net.dorviria.R.string.people_details_nouser_card_date_inputting)
            null ->
                ""
        }

        // Phones go into the header in the fixed order company, mobile, department, direct. Each
        // null or empty number is dropped, so two filled numbers give a two-element list.
        val emailAndPhones =
            listOfNotNull(
                companyPhoneNumber?.takeUnless { it.isEmpty() }
                    ?.run { PhoneNumber(PhoneNumberType.COMPANY, this) },
                mobilePhoneNumber?.takeUnless { it.isEmpty() }
                    ?.run { PhoneNumber(PhoneNumberType.MOBILE, this) },
                departmentPhoneNumber?.takeUnless { it.isEmpty() }
                    ?.run { PhoneNumber(PhoneNumberType.DEPARTMENT, this) },
                directPhoneNumber?.takeUnless { it.isEmpty() }
                    ?.run { PhoneNumber(PhoneNumberType.DIRECT, this) }
            )

        // The header email is always built, with null parts replaced by empty strings, while the
        // mail action row below is added only when the address is non-empty.
        val friendCardHeader = EvdeNoState.FriendCardHeader(
            name = statusDescription,
            phones = ArrayList(emailAndPhones),
            email = ClickableEmail(
                address = email.orEmpty(),
                companyName = companyName.orEmpty(),
                fullName = fullName.orEmpty()
            ),
            actionArea = EvdeNoState.FriendCardHeader.ActionArea.NoAction
        )

        // Front and back come from the same source; the front takes the default (front) side.
        val urlFactory = CardImageUrlFactory.TeamNetworkCareerImageSource(mainCard.personId, teamId)
        val cardImage = EvdeNoState.SingleCardImage(
            frontCardImage = urlFactory.defaultUrl(size = ImageSize.LARGE, noCard = false),
            backCardImage = urlFactory.defaultUrl(CardSide.BACK, ImageSize.LARGE, noCard = false)
        )

        // CompanyState stays null when the company name is null or empty, and listOfNotNull then
        // leaves the row out.
        val companyState = companyName?.takeUnless { it.isEmpty() }
            ?.let { c -> EvdeNoState.CompanyState(CardDetailItem.Company(c, NoneOption)) }

        // The row appears when either department or title is non-empty, and its display value
        // always carries both. For example, a null department with a set title gives a row with an
        // empty department.
        val departmentAndTitle = department.takeUnless { it.isNullOrEmpty() }
            ?: title.takeUnless { it.isNullOrEmpty() }
        val departmentAndTitleState = departmentAndTitle?.let { dt ->
            EvdeNoState.DepartmentAndTitle(
                CardDetailItem.DepartmentAndTitle(
                    DisplayDepartmentTitle(department.orEmpty(), title.orEmpty())
                )
            )
        }

        // Action rows are added in this order: company, mobile, department and direct phones, then
        // email, map, fax and URL. Each phone and the email carry security log parameters tied to
        // the main card's person id, and only the company phone has no tag message.
        val actionItem: MutableList<CardDetailItem.ActionItem> = mutableListOf()
        companyPhoneNumber?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.PhoneAction(
                    PhoneNumber(PhoneNumberType.COMPANY, it),
                    tagMessageResId = NoneOption,
                    securityLogParams = SomeOption(CardDetailItem.ActionItem.ActionButton.SecurityLogParams(ActionId(165010020), mainCard.personId)),
                    actionId = NoneOption
                )
            )
        }
        mobilePhoneNumber?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.PhoneAction(
                    PhoneNumber(PhoneNumberType.MOBILE, it),
                    tagMessageResId = SomeOption(net.dorviria.R.string.people_details_card_info_mobile_phone),
                    securityLogParams = SomeOption(CardDetailItem.ActionItem.ActionButton.SecurityLogParams(ActionId(165010030), mainCard.personId)),
                    actionId = NoneOption
                )
            )
        }
        departmentPhoneNumber?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.PhoneAction(
                    PhoneNumber(PhoneNumberType.DEPARTMENT, it),
                    tagMessageResId = SomeOption(net.dorviria.R.string.people_details_card_info_department_phone),
                    securityLogParams = SomeOption(CardDetailItem.ActionItem.ActionButton.SecurityLogParams(ActionId(165010045), mainCard.personId)),
                    actionId = NoneOption
                )
            )
        }
        directPhoneNumber?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.PhoneAction(
                    PhoneNumber(PhoneNumberType.DIRECT, it),
                    tagMessageResId = SomeOption(net.dorviria.R.string.people_details_card_info_direct_phone),
                    securityLogParams = SomeOption(CardDetailItem.ActionItem.ActionButton.SecurityLogParams(ActionId(165010040), mainCard.personId)),
                    actionId = NoneOption
                )
            )
        }
        email?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.MailAction(
                    ClickableEmail(
                        it,
                        companyName.orEmpty(),
                        fullName.orEmpty()
                    ),
                    securityLogParams = SomeOption(CardDetailItem.ActionItem.ActionButton.SecurityLogParams(ActionId(165010050), mainCard.personId)),
                    actionId = NoneOption
                )
            )
        }
        // A map action needs only one of postal code or address; the missing one is passed as an
        // empty string.
        if (companyPostalCode.takeUnless { it.isNullOrEmpty() } != null ||
            companyAddress.takeUnless { it.isNullOrEmpty() } != null
        ) {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.MapAction(
                    DisplayAddress(companyPostalCode.orEmpty(), companyAddress.orEmpty())
                )
            )
        }

        // Fax gets a generic action with its own icon, gray color and tag instead of a phone
        // action, so it carries no security log parameters.
        companyFaxNumber?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(
                CardDetailItem.ActionItem.ActionButton.OtherAction(
                    iconResId = net.dorviria.R.drawable.icon_fax,
                    colorResId = net.dorviria.R.color.gray,
                    text = it,
                    tagMessageResId = SomeOption(net.dorviria.R.string.people_details_card_info_fax)
                )
            )
        }
        companyUrl?.takeUnless { it.isEmpty() }?.also {
            actionItem.add(CardDetailItem.ActionItem.ActionButton.BrowserAction(it))
        }

        // The spread puts every action row between the department/title row and the final spacer.
        // Null optional rows vanish, so with no company, title or contacts the result is header,
        // image and spacer.
        return listOfNotNull(
            friendCardHeader,
            cardImage,
            companyState,
            departmentAndTitleState,
            *actionItem.map { EvdeNoState.CardInfo(it) }.toTypedArray(),
            EvdeNoState.ContentSpace(CardDetailItem.ContentSpace(26))
        )
    }
}

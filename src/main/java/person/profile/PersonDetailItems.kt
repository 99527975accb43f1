/*
 * Builds the ordered detail rows shown for a person's selected card. It yields an empty list
 * unless the profile, the selected card id and a matching current-job card all exist. A card whose
 * summarized status is IN_PROGRESS gives only a status row; any other card gives a status row
 * followed by company, department and title, phone, email, address, fax and URL rows, each only
 * when its text is non-empty.
 */
package person.profile

import app.person2.ClickableEmail
import app.person2.PersonProfile
import app.person2.PhoneNumberType
import app.persondetail.CardDetailItem
import display.DisplayAddress
import display.DisplayDepartmentTitle
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PhoneNumber
import option.NoneOption
import option.Option
import option.SomeOption
import career.model.EntryStatus

/**
 * Takes Option snapshots; PersonDetailStore feeds it the current profile and selected card id
 * through MultiMapper mode 0.
 */
fun buildBasicInfoItems(
    personProfileState: Option<PersonProfile>,
    selectedCardIdState: Option<CardId>
): List<CardDetailItem> {
    // Each missing input returns early with an empty list rather than a partial one.
    val personProfile = personProfileState.orNull() ?: return emptyList()
    val selectedCardId = selectedCardIdState.orNull() ?: return emptyList()
    // A selected id not among currentJobCards also gives an empty list; with duplicate ids the
    // first match wins.
    val currentJobProfileCard =
        personProfile.currentJobCards.firstOrNull { it.cardId == selectedCardId }
            ?: return emptyList()

    // run exposes the card's fields by bare name, while isMe, personId and fullName are read from
    // personProfile explicitly.
    return currentJobProfileCard.run {
        // 処理中の名刺はステータスのみを表示する
        if (entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS) {
            listOf(
                CardDetailItem.CardStatus(
                    EntryStatus.SummarizedStatus.IN_PROGRESS
                )
            )
        } else {
            // listOfNotNull drops a null company row, and each spread array adds zero or more
            // rows, so skipped rows leave no null and the order stays fixed.
            listOfNotNull(
                CardDetailItem.CardStatus(
                    entryStatus.summarizedStatus
                ),
                companyName.takeIf { it.isNotEmpty() }
                    ?.let {
                        CardDetailItem.Company(
                            it,
                            companyId
                        )
                    },
                *sequence<CardDetailItem> {
                    // One combined row appears if either part is present, e.g. department "Sales"
                    // with an empty title still yields it.
                    if (department.isNotEmpty() || title.isNotEmpty()) {
                        yield(
                            CardDetailItem.DepartmentAndTitle(
                                DisplayDepartmentTitle(
                                    department,
                                    title
                                )
                            )
                        )
                    }
                }.toList().toTypedArray(),
                *sequence<CardDetailItem> {
                    if (companyPhoneNumber.isNotEmpty()) {
                        // Arguments are the typed number, an optional label (none for the company
                        // line), security log params only for someone else's profile, and an
                        // action id only for one's own; exactly one of the last two is SomeOption.
                        yield(
                            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                                PhoneNumber(PhoneNumberType.COMPANY, companyPhoneNumber),
                                NoneOption,
                                if (personProfile.isMe) NoneOption else SomeOption(
                                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                                        ActionId(165010020),
                                        personProfile.personId
                                    )
                                ),
                                if (personProfile.isMe) SomeOption(ActionId(999005113)) else NoneOption
                            )
                        )
                    }
                    // Mobile follows company phone; it and the next two numbers repeat this shape
                    // with their own type, label string and action ids.
                    if (mobilePhoneNumber.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                                PhoneNumber(PhoneNumberType.MOBILE, mobilePhoneNumber),
                                SomeOption(R.string.people_details_card_info_mobile_phone),
                                if (personProfile.isMe) NoneOption else SomeOption(
                                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                                        ActionId(165010030),
                                        personProfile.personId
                                    )
                                ),
                                if (personProfile.isMe) SomeOption(ActionId(999005114)) else NoneOption
                            )
                        )
                    }
                    // The department line is third among the phone rows.
                    if (departmentNumber.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                                PhoneNumber(PhoneNumberType.DEPARTMENT, departmentNumber),
                                SomeOption(R.string.people_details_card_info_department_phone),
                                if (personProfile.isMe) NoneOption else SomeOption(
                                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                                        ActionId(165010045),
                                        personProfile.personId
                                    )
                                ),
                                if (personProfile.isMe) SomeOption(ActionId(999005115)) else NoneOption
                            )
                        )
                    }
                    // The direct line closes the phone rows, before email.
                    if (directLineNumber.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                                PhoneNumber(PhoneNumberType.DIRECT, directLineNumber),
                                SomeOption(R.string.people_details_card_info_direct_phone),
                                if (personProfile.isMe) NoneOption else SomeOption(
                                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                                        ActionId(165010040),
                                        personProfile.personId
                                    )
                                ),
                                if (personProfile.isMe) SomeOption(ActionId(999005116)) else NoneOption
                            )
                        )
                    }
                    // The mail row bundles the address with the company and person names, has no
                    // label argument, and splits logging and action id by isMe like the phone
                    // rows.
                    if (email.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.MailAction(
                                ClickableEmail(email, companyName, personProfile.fullName),
                                if (personProfile.isMe) NoneOption else SomeOption(
                                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                                        ActionId(165010050),
                                        personProfile.personId
                                    )
                                ),
                                if (personProfile.isMe) SomeOption(ActionId(999005112)) else NoneOption
                            )
                        )
                    }
                    // A single address row covers postal code and address, shown when either is
                    // non-empty.
                    if (postalCode.isNotEmpty() || address.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.MapAction(
                                DisplayAddress(
                                    postalCode,
                                    address
                                )
                            )
                        )
                    }
                    // Fax is shown as a generic row with fixed icon and color, a label, and no
                    // isMe-dependent logging or action id.
                    if (companyFaxNumber.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.OtherAction(
                                R.drawable.icon_fax,
                                R.color.gray,
                                companyFaxNumber,
                                SomeOption(R.string.people_details_card_info_fax)
                            )
                        )
                    }
                    // The URL row comes last and carries only the raw string.
                    if (url.isNotEmpty()) {
                        yield(
                            CardDetailItem.ActionItem.ActionButton.BrowserAction(url)
                        )
                    }
                }.toList().toTypedArray()
            )
        }
    }
}

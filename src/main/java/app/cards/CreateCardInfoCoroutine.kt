/*
 * Emits card detail items for a card profile in a fixed order, each after the previous one is
 * collected. A non-empty contact field yields an action button. When the entry status is in
 * progress, an empty field yields a CorrectingInputItem with that field's icon instead. For
 * example, an in-progress card with only an email set emits eight items: a phone placeholder, the
 * mail action, an address placeholder, three more phone placeholders, a fax placeholder and a
 * network placeholder.
 */
package app.cards

import app.persondetail.CardDetailItem
import app.person2.ClickableEmail
import app.person2.PhoneNumberType
import display.DisplayAddress
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.Card
import net.dorviria.domain.person.PhoneNumber
import option.NoneOption
import option.SomeOption
import career.model.EntryStatus

suspend fun FlowCollector<CardDetailItem>.createCardInfo(
    profile: Card,
    store: PersonDetailItemsStore
) {
    // Decides whether empty fields produce placeholders; in any other status, empty fields emit
    // nothing.
    val isInProgress = profile.entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS
    val isFinished = profile.entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.FINISHED

    // The company phone carries no tag label, unlike the mobile, department and direct numbers
    // below.
    if (profile.companyPhoneNumber.isNotEmpty()) {
        // Each phone or mail action gets its own ActionId paired with the store's person id for
        // the security log.
        emit(
            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                PhoneNumber(PhoneNumberType.COMPANY, profile.companyPhoneNumber),
                tagMessageResId = NoneOption,
                securityLogParams = SomeOption(
                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                        ActionId(165010020),
                        store.personId
                    )
                ),
                actionId = NoneOption
            )
        )
    } else if (isInProgress) {
        // The company phone is the only phone field whose placeholder is emitted here; the other
        // phone placeholders follow after the address.
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_phone)
        )
    }

    // Has no else branch; its in-progress placeholder is emitted further down.
    if (profile.mobilePhoneNumber.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                PhoneNumber(PhoneNumberType.MOBILE, profile.mobilePhoneNumber),
                tagMessageResId = SomeOption(R.string.people_details_card_info_mobile_phone),
                securityLogParams = SomeOption(
                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                        ActionId(165010030),
                        store.personId
                    )
                ),
                actionId = NoneOption
            )
        )
    }
    if (profile.departmentNumber.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                PhoneNumber(PhoneNumberType.DEPARTMENT, profile.departmentNumber),
                tagMessageResId = SomeOption(R.string.people_details_card_info_department_phone),
                securityLogParams = SomeOption(
                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                        ActionId(165010045),
                        store.personId
                    )
                ),
                actionId = NoneOption
            )
        )
    }

    if (profile.directLineNumber.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.PhoneAction(
                PhoneNumber(PhoneNumberType.DIRECT, profile.directLineNumber),
                tagMessageResId = SomeOption(R.string.people_details_card_info_direct_phone),
                securityLogParams = SomeOption(
                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                        ActionId(165010040),
                        store.personId
                    )
                ),
                actionId = NoneOption
            )
        )
    }

    if (profile.email.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.MailAction(
                ClickableEmail(profile.email, profile.companyName, profile.fullName),
                securityLogParams = SomeOption(
                    CardDetailItem.ActionItem.ActionButton.SecurityLogParams(
                        ActionId(165010050),
                        store.personId
                    )
                ),
                actionId = NoneOption
            )
        )
    } else if (isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_mail)
        )
    }

    // Either part is enough, so DisplayAddress may receive one empty string.
    if (profile.postalCode.isNotEmpty() || profile.address.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.MapAction(
                DisplayAddress(profile.postalCode, profile.address)
            )
        )
    } else if (isInProgress) {
        // Emitted before the mobile, department and direct placeholders, which keeps the address
        // slot ahead of them.
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_address)
        )
    }

    // These three checks run after the address step, so an in-progress card with no phone numbers
    // ends up with four phone-icon placeholders in total.
    if (profile.mobilePhoneNumber.isEmpty() && isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_phone)
        )
    }
    if (profile.departmentNumber.isEmpty() && isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_phone)
        )
    }
    if (profile.directLineNumber.isEmpty() && isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_phone)
        )
    }
    // The fax number is shown as an OtherAction built from an icon, a gray color, the number text
    // and a fax label.
    if (profile.companyFaxNumber.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.OtherAction(
                R.drawable.icon_fax,
                R.color.gray,
                profile.companyFaxNumber,
                SomeOption(R.string.people_details_card_info_fax)
            )
        )
    } else if (isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.icon_fax)
        )
    }

    // The URL is passed to BrowserAction as stored, with no check of its form.
    if (profile.url.isNotEmpty()) {
        emit(
            CardDetailItem.ActionItem.ActionButton.BrowserAction(profile.url)
        )
    } else if (isInProgress) {
        emit(
            CardDetailItem.ActionItem.CorrectingInputItem(R.drawable.ic_icon_network)
        )
    }
}

/*
 * Combines the stored profile and the selected card id into the person detail header. A missing
 * profile returns PersonDetailStore's current state unchanged. Otherwise every header field is
 * derived afresh from the profile and one chosen card on each call.
 */
package app.person.store

import app.person2.ClickableEmail
import app.person2.PhoneNumberType
import app.persondetail.ConnectionStatus
import app.persondetail.ProfileItem
import app.persondetail.ProfileItem.ProfileCardHeaderItem
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.R
import app.person2.ContactRequestStatus
import app.person2.PersonProfile
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import option.SomeOption

/**
 * Builds the profile card header of PersonDetailStore's person. Phones and email come from the
 * selected current card, else the first one. Until the profile is stored, the store's header stays.
 */
internal class PersonDetailCombiner(
    private val store: PersonDetailStore
) : BiFunction<Option<PersonProfile>, Option<CardId>, ProfileItem> {
    override fun apply(profileOption: Option<PersonProfile>, selectedCardId: Option<CardId>): ProfileItem {
        // No profile yet: returning store.state keeps the header already shown instead of
        // replacing it with an empty one.
        val profile = profileOption.getOrNull() ?: return store.state
        // A selected id that matches no current card, or no selection at all, falls back to the
        // first card. With no current cards, card is null, and phones and email stay empty.
        val card = profile.currentJobCards.firstOrNull { it.cardId == selectedCardId.getOrNull() }
            ?: profile.currentJobCards.firstOrNull()
        // Phones keep the order company, mobile, department, direct, and empty numbers are
        // dropped. For example, only a mobile and a direct number give a two-entry list. The link
        // icon is absent when the profile is me.
        return ProfileCardHeaderItem(
            personId = profile.personId,
            name = if (profile.fullName.isEmpty()) ProfileCardHeaderItem.ProfileName.EmptyProfileName
            else ProfileCardHeaderItem.ProfileName.ValueProfileName(profile.fullName),
            userIcon = if (profile.photoUrl.isEmpty()) UserIcon.NoImage else UserIcon.Url(profile.photoUrl),
            phones = if (card == null) emptyList() else listOf(
                PhoneNumberType.COMPANY to card.companyPhoneNumber,
                PhoneNumberType.MOBILE to card.mobilePhoneNumber,
                PhoneNumberType.DEPARTMENT to card.departmentNumber,
                PhoneNumberType.DIRECT to card.directLineNumber,
            ).filter { it.second.isNotEmpty() }.map { PhoneNumber(it.first, it.second) },
            linkIcon = if (profile.isMe) NoneOption
            else SomeOption(if (profile.isLinked) ConnectionStatus.LINKED else ConnectionStatus.NOTLINKED),
            email = if (card == null || card.email.isEmpty()) NoneOption
            else SomeOption(ClickableEmail(card.email, card.companyName, profile.fullName)),
            actionButtonInfo = ProfileCardHeaderItem.ActionButtonInfo(
                R.string.people_details_card_date_eightuser_message_button,
                R.drawable.icon_message,
                profile.isLinked,
            ),
            exchangeStatus = when {
                // The order matters here. Me, or an already linked person, gets NoneStatus before
                // the request status is checked, so a linked person with REQUEST_SENT still shows
                // no exchange status.
                profile.isMe || profile.isLinked -> ProfileItem.ExchangeStatus.NoneStatus(profile.isMe)
                profile.linkRequestStatus.getOrNull() == ContactRequestStatus.REQUEST_SENT ->
                    ProfileItem.ExchangeStatus.PendingStatus
                profile.linkRequestStatus.getOrNull() == ContactRequestStatus.REQUEST_RECEIVED ->
                    ProfileItem.ExchangeStatus.ReceivedStatus(profile.linkRequestReceivedMessage)
                else -> ProfileItem.ExchangeStatus.NotRequestedStatus
            }
        )
    }
}

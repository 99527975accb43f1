/*
 * Turns one SQLitePerson and an optional shared flag into a PersonDetailHeader for display. Most
 * fields branch on the person's kind (Profile, Eight, Friend) and read from the person's first
 * card, and the card's summarized entry status decides what the name slot shows. Empty card
 * strings become absent options or are dropped from the phone list.
 */
package person.header

import android.content.Context
import android.graphics.drawable.Drawable
import app.db.SQLitePerson
import app.person2.ImageSource
import app.person2.PhoneNumberType
import app.persondetail2.ExchangeState
import app.persondetail2.PersonDetailHeader
import app.util4.joinNonEmpty
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import option.Options
import option.SomeOption
import career.model.EntryStatus

class PersonDetailHeaderSqliteFactory constructor(
    val context: Context
) {

    /**
     * isShared drives only the non-share label; every other field comes from sqlitePerson and
     * context resources.
     */
    fun createPersonDetailHeader(
        sqlitePerson: SQLitePerson,
        isShared: Option<Boolean>
    ): PersonDetailHeader {
        val id = PersonId(sqlitePerson.personId)
        // These when blocks are expressions over PersonKind, so adding a kind fails to compile
        // until every branch here handles it. Profile's theme path carries no person id, while
        // Eight's embeds personId.
        val themeImage = when (sqlitePerson.personKind) {
            SQLitePerson.PersonKind.Profile -> ImageSource.Url("eight_api:///eight_users/me/theme")
            SQLitePerson.PersonKind.Eight -> ImageSource.Url("eight_api:///p/${sqlitePerson.personId}/theme")
            SQLitePerson.PersonKind.Friend -> ImageSource.ResId()
        }
        // isBlank rather than isEmpty, so a photoUrl of only spaces also yields NoImage.
        val userIcon = when (sqlitePerson.personKind) {
            SQLitePerson.PersonKind.Profile, SQLitePerson.PersonKind.Eight -> {
                if (sqlitePerson.photoUrl.isBlank()) {
                    UserIcon.NoImage
                } else {
                    UserIcon.Url(sqlitePerson.photoUrl)
                }
            }

            SQLitePerson.PersonKind.Friend -> UserIcon.NoImage
        }

        val card = sqlitePerson.firstCard
        // Shown name: Profile and Eight show an updating string unless the card is FINISHED;
        // Friend shows nothing for UNKNOWN or FAILED and an inputting string for IN_PROGRESS.
        val name = when (sqlitePerson.personKind) {
            SQLitePerson.PersonKind.Profile,
            SQLitePerson.PersonKind.Eight -> when (card.entryStatus.summarizedStatus) {
                EntryStatus.SummarizedStatus.UNKNOWN,
                EntryStatus.SummarizedStatus.IN_PROGRESS,
                EntryStatus.SummarizedStatus.FAILED -> context.getString(R.string.people_details_updating)

                EntryStatus.SummarizedStatus.FINISHED -> card.fullName
            }

            SQLitePerson.PersonKind.Friend -> when (card.entryStatus.summarizedStatus) {
                EntryStatus.SummarizedStatus.UNKNOWN,
                EntryStatus.SummarizedStatus.FAILED -> ""

                EntryStatus.SummarizedStatus.IN_PROGRESS -> context.getString(R.string.people_details_nouser_card_date_inputting)
                EntryStatus.SummarizedStatus.FINISHED -> card.fullName
            }
        }
        // Unlike the shown name, this is the card's full name whatever its entry status.
        val userName = card.fullName
        // getDrawable may return null, hence Options.ofNullable.
        val infoIcon: Option<Drawable> = when (sqlitePerson.personKind) {
            SQLitePerson.PersonKind.Profile, SQLitePerson.PersonKind.Eight -> Options.ofNullable(
                context.getDrawable(R.drawable.icon_eight_blue)
            )

            SQLitePerson.PersonKind.Friend -> NoneOption
        }
        // The label shows only when sharing is known to be false: Some(false) gives true, while
        // Some(true) and None give false.
        val shouldShowInviteButton = when (isShared) {
            is SomeOption -> !isShared.value
            is NoneOption -> false
        }
        val position = joinNonEmpty(context, card.department, card.title, " ")

        // The order is fixed as company, direct, department, mobile; empty numbers are removed, so
        // a card with only a mobile number yields a one-element list.
        val phoneNumbers = listOf(
            PhoneNumber(PhoneNumberType.COMPANY, card.companyPhoneNumber),
            PhoneNumber(PhoneNumberType.DIRECT, card.directLineNumber),
            PhoneNumber(PhoneNumberType.DEPARTMENT, card.departmentNumber),
            PhoneNumber(PhoneNumberType.MOBILE, card.mobilePhoneNumber),
        ).filter { it.number.isNotEmpty() }

        // The job description is always empty here and there is no exchange to offer. The message
        // icon shows only for Eight.
        return PersonDetailHeader(
            personId = id,
            themeImage = themeImage,
            icon = userIcon,
            nameOrEntryStatus = name,
            name = userName,
            statusIcon = infoIcon,
            hasNonShareLabel = shouldShowInviteButton,
            companyName = card.companyName,
            departmentAndTitle = position,
            jobDescription = "",
            phoneNumbers = phoneNumbers,
            address = if (card.address.isEmpty()) {
                // An empty address becomes NoneOption rather than an option around an empty
                // string; email follows the same rule.
                NoneOption
            } else {
                Options.ofNullable(
                    card.address
                )
            },
            email = if (card.email.isEmpty()) {
                NoneOption
            } else {
                Options.ofNullable(
                    card.email
                )
            },
            showMessageIcon = sqlitePerson.personKind == SQLitePerson.PersonKind.Eight,
            linkRequestStatus = ExchangeState.None,
        )
    }
}

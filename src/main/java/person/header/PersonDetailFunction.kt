/*
 * Runs inside a Realm read and returns a value chosen by mode. Mode 0 takes a
 * PersonDetailPresenter and returns a Pair of a nullable PersonDetailHeader and an optional shared
 * flag. For a friend it prefers the SQLite person through sqliteFactory. Otherwise it builds the
 * header from the Realm public person. Any other mode takes a CompanyId and returns its matching
 * company rows.
 */
package person.header

import app.person2.ContactRequestStatus as ExchangeStatus
import app.person2.ImageSource
import app.person2.PhoneNumberType
import io.realm.Realm
import app.persondetail2.ExchangeState
import app.persondetail2.PersonDetailHeader
import option.None
import option.Some
import option.optionalOf
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ItemGroup as CompanyEntity
import net.dorviria.datasource.realm.entity.PersonSharingEntity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import app.realm.RealmScope
import career.model.EntryStatus as CardStatus
import enums.PersonRelation
import app.util4.joinNonEmpty as formatPosition

class PersonDetailFunction(val source: Any, val mode: Int) : (RealmScope, Realm) -> Any? {
    override fun invoke(scope: RealmScope, realm: Realm): Any? = when (this.mode) {
        0 -> {
            // Builds the header from the Realm public person; the second value is the shared flag.
            val presenter = source as PersonDetailPresenter
            // The sharing row is looked up only for team members; otherwise the flag stays None,
            // which keeps canShare false below.
            val sharingEnabled = presenter.userStatusStore.value.isTeamMember
            val personId = presenter.personId
            val isShared = if (sharingEnabled) {
                val query = realm.where(PersonSharingEntity::class.java)
                query.equalTo("personId", personId.value)
                // No sharing row gives None; a row gives Some of its isShared through
                // DelayedMenuAction mode 0.
                optionalOf(query.findFirst()).map(DelayedMenuAction(0) as (PersonSharingEntity) -> Boolean)
            } else {
                None
            }
            val publicPerson = scope.findEntityByLongValue(realm, personId.value)
            val pair: Pair<PersonDetailHeader?, Any?>
            // With no public person the header is null, and createHeader then falls back to the
            // SQLite person or a placeholder.
            if (publicPerson == null) {
                pair = Pair(null, isShared)
            } else {
                if (publicPerson.relation == PersonRelation.FRIEND) {
                    val person = presenter.personDao.loadPerson(personId.value, true)
                    if (person != null) {
                        val header = presenter.sqliteFactory.createPersonDetailHeader(person, isShared)
                        // This return leaves invoke at once, skipping the Realm-built header; a
                        // friend without a local person falls through to it.
                        return Pair(header, isShared)
                    }
                }
                val realmFactory = presenter.realmFactory
                val id = publicPerson.personId
                // Friends and non-friends get the same theme URL built from the person id; private
                // persons get the default resource image.
                val background = when (publicPerson.relation) {
                    PersonRelation.FRIEND -> ImageSource.Url("eight_api:///p/" + publicPerson.personId.value + "/theme")
                    PersonRelation.NOT_FRIEND -> ImageSource.Url("eight_api:///p/" + publicPerson.personId.value + "/theme")
                    PersonRelation.PRIVATE -> ImageSource.ResId()
                }
                val url = publicPerson.iconUrl
                // A blank or whitespace-only icon URL shows no image.
                val icon = if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url)
                val summarizedStatus = CardStatus.of(publicPerson.cardStatus).summarizedStatus
                val context = realmFactory.context
                // Status text by summarized status ordinal: 1 is updating, 3 shows the name.
                val statusText = when (summarizedStatus.ordinal) {
                    // Ordinals 0 and 2 give no text, and an ordinal above 3 throws.
                    0, 2 -> ""
                    3 -> publicPerson.name
                    1 -> context.getString(R.string.people_details_updating)
                    else -> throw NoWhenBranchMatchedException()
                }
                val name = publicPerson.name
                // Only non-friends get a drawable, blue when isEightUser is set and light gray
                // otherwise.
                val eightIcon = when (publicPerson.relation) {
                    PersonRelation.FRIEND -> None
                    PersonRelation.NOT_FRIEND -> if (publicPerson.isEightUser) {
                        optionalOf(context.getDrawable(R.drawable.icon_eight_blue))
                    } else {
                        optionalOf(context.getDrawable(R.drawable.icon_eight_light_gray))
                    }
                    PersonRelation.PRIVATE -> None
                }
                // True only when the shared flag is known and not set.
                val canShare = when (publicPerson.relation) {
                    PersonRelation.FRIEND -> false
                    // A non-friend qualifies only when isEightUser is set, so Some(false) gives
                    // true there while None or Some(true) give false.
                    PersonRelation.NOT_FRIEND -> when (publicPerson.isEightUser) {
                        true -> when (isShared) {
                            is None -> false
                            is Some -> !isShared.value
                        }
                        false -> false
                    }
                    PersonRelation.PRIVATE -> when (isShared) {
                        is None -> false
                        is Some -> !isShared.value
                    }
                }
                val companyName = publicPerson.companyName
                // Department and title are joined with a single space.
                val position = formatPosition(context, publicPerson.department, publicPerson.title, " ")
                // Empty strings become None so the header can tell a missing field from a blank
                // one.
                val address = if (publicPerson.address.isEmpty()) None else optionalOf(publicPerson.address)
                val phoneNumbers = sequenceOf(
                    PhoneNumber(PhoneNumberType.COMPANY, publicPerson.companyPhoneNumber),
                    PhoneNumber(PhoneNumberType.DIRECT, publicPerson.directPhoneNumber),
                    PhoneNumber(PhoneNumberType.DEPARTMENT, publicPerson.departmentPhoneNumber),
                    PhoneNumber(PhoneNumberType.MOBILE, publicPerson.mobilePhoneNumber)
                ).filter(PhoneNumberFilter(0)).toList()
                val email = if (publicPerson.email.isEmpty()) None else optionalOf(publicPerson.email)
                val webUrl = if (publicPerson.url.isEmpty()) None else optionalOf(publicPerson.url)
                val isEightUser = publicPerson.isEightUser
                // Only non-friends carry an exchange state other than None.
                val exchangeState = when (publicPerson.relation) {
                    PersonRelation.FRIEND -> ExchangeState.None
                    PersonRelation.NOT_FRIEND -> when (ExchangeStatus.fromValue(publicPerson.exchangeStatus)) {
                        // With no exchange yet, only a person without isEightUser set can be sent
                        // a request.
                        ExchangeStatus.NONE -> if (publicPerson.isEightUser) ExchangeState.None else ExchangeState.Requestable
                        ExchangeStatus.REQUEST_SENT -> ExchangeState.RequestSent
                        // The received request carries its message as an optional.
                        ExchangeStatus.REQUEST_RECEIVED -> ExchangeState.RequestReceived(optionalOf(publicPerson.requestMessage))
                    }
                    PersonRelation.PRIVATE -> ExchangeState.None
                }
                val header = PersonDetailHeader(
                    id, background, icon, statusText, name, eightIcon, canShare, companyName, position, publicPerson.jobDescription,
                    phoneNumbers, email, address, isEightUser, exchangeState
                )
                pair = Pair(header, isShared)
            }
            pair
        }
        else -> {
            // Any mode other than 0 expects source to be a CompanyId and returns every company row
            // with that id, possibly empty.
            val query = realm.where(CompanyEntity::class.java)
            query.equalTo("companyId", (source as CompanyId).rawValue)
            query.findAll()
        }
    }
}

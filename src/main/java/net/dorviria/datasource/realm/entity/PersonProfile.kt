/*
 * Persists one person's profile as a Realm object and gives typed access to it. Enum-like fields
 * are stored as raw Int columns. Paired properties convert them through each enum's lookup on read
 * and store the raw value on write, so callers should go through the typed property. Read-only
 * aliases expose existing columns under other names, and relation combines the stored kind with
 * isPublic.
 */
package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import app.person2.ContactRequestStatus
import app.person2.ProfileVisibility
import career.model.EntryStatus
import enums.IntentType
import enums.PersonRelation
import enums.Timeframe
import enums.UserRelation
import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption
import profile.Gender
import java.util.Date

@StabilityInferred(parameters = 0)
open class PersonProfile : RealmObject() {

    /**
     * Raw person id, -1 until set; personId wraps whatever is stored here, including that default.
     */
    var personIdRaw: Long = -1

    var fullName: String = ""

    var photoUrl: String = ""

    var companyName: String = ""

    var department: String = ""

    var linked: Boolean = false

    /**
     * Raw ProfileVisibility value, read and written through requestAcceptType.
     */
    var mode: Int = ProfileVisibility.UNKNOWN.rawValue

    var requestPending: Boolean = false

    var followingMe: Boolean = false

    var careers: RealmList<CareerEntry> = RealmList<CareerEntry>()

    var links: RealmList<LabelSet> = RealmList<LabelSet>()

    var educationalRecords: RealmList<EducationEntity> = RealmList<EducationEntity>()

    var profileUrl: String = ""

    /**
     * Null means never set; setSticky writes true or false here.
     */
    var feedFollowed: Boolean? = null

    var address: String = ""

    var companyId: String = ""

    var fullNameReading: String = ""

    var companyNameReading: String = ""

    var email: String = ""

    var postalCode: String = ""

    var companyPhoneNumber: String = ""

    var departmentNumber: String = ""

    var directLineNumber: String = ""

    var companyFaxNumber: String = ""

    var mobilePhoneNumber: String = ""

    var url: String = ""

    /**
     * Raw UserRelation value, defaulting to ME, so a profile whose kind is never set reads as isMe
     * true with relation FRIEND.
     */
    var personKindRaw: Int = UserRelation.ME.rawValue

    var entryStatus: Int = EntryStatus.UNKNOWN.value

    var jobDescription: String = ""

    var linkRequestReceivedMessage: String = ""

    var birthday: Date? = null

    /**
     * Holds the raw Gender value that gender reads and writes.
     */
    var status: Int = Gender.UNKNOWN.rawValue

    var primary: Boolean? = null

    var isManuallyAdded: Boolean? = null

    var isPublic: Boolean? = null

    var title: String = ""

    var alias: String? = null

    var nickname: String? = null

    var canDeleteMyCard: Boolean? = null

    var isCareerImageOpened: Boolean = false


    var isPremium: Boolean = false

    /**
     * Contact request status.
     */
    var rank: Int = ContactRequestStatus.NONE.value

    var careerSummary: String = ""

    /**
     * Raw IntentType value shared by statusRaw and jobChangeStatus, so writing either one changes
     * both.
     */
    var intentType: Int = IntentType.UNKNOWN.value

    /**
     * Raw Timeframe value, converted by jobChangeTiming.
     */
    var level: Int = Timeframe.UNKNOWN.value

    var currentJobs: RealmList<CareerEntry> = RealmList<CareerEntry>()

    var mutualAcquaintance: ReferenceListEntity? = null

    var hasActivatedEmailEver: Boolean = false

    /**
     * Each read builds a new PersonId from the stored Long, and each write stores only its value.
     */
    var personId: PersonId
        get() = PersonId(value = personIdRaw)
        set(value) { personIdRaw = value.value }

    var requestAcceptType: ProfileVisibility
        get() = ProfileVisibility.from(mode)
        set(value) { mode = value.rawValue }

    var gender: Gender
        get() = Gender.fromRawValue(status)
        set(value) { status = value.rawValue }

    var linkRequest: ContactRequestStatus
        get() = ContactRequestStatus.fromValue(rank)
        set(value) { rank = value.value }

    /** The raw IntentType value, held in intentType. */
    var statusRaw: Int
        get() = intentType
        set(value) { intentType = value }

    var jobChangeStatus: IntentType
        get() = IntentType.of(intentType)
        set(value) { intentType = value.value }

    var jobChangeTiming: Timeframe
        get() = Timeframe.of(level)
        set(value) { level = value.value }

    /** Following a person's feed sets it sticky; the flag is held in feedFollowed. */
    fun setSticky(sticky: Boolean) {
        feedFollowed = sticky
    }

    fun setCompany(value: Option<CompanyId>) {
        // NoneOption clears the column to an empty string, and SomeOption stores the id's raw
        // value.
        companyId = when (value) {
            is NoneOption -> ""
            is SomeOption -> value.value.rawValue
        }
    }

    /**
     * Looked up on every call; kindType, isMe and relation all go through it.
     */
    fun getKindType(): UserRelation = UserRelation.of(personKindRaw)

    /** The callers' names for fullName and the job title. */
    val name: String get() = fullName

    val position: String get() = title

    /** Property form of getKindType() for Kotlin callers. */
    val kindType: UserRelation
        /**
         * Without the JvmName this getter would compile to getKindType() and clash with the
         * function above.
         */
        @JvmName("kindType") get() = getKindType()

    val isMe: Boolean get() = getKindType() == UserRelation.ME

    /** The names the person header reads for fields held above. */
    val iconUrl: String get() = photoUrl

    val cardStatus: Int get() = entryStatus

    val directPhoneNumber: String get() = directLineNumber

    val departmentPhoneNumber: String get() = departmentNumber

    /** The contact request status (ContactRequestStatus raw value), held in rank. */
    val exchangeStatus: Int get() = rank

    val requestMessage: String get() = linkRequestReceivedMessage

    /** A linked person is one of the viewer's Eight contacts. */
    val isEightUser: Boolean get() = linked

    /** Me and friends are FRIEND; another Eight user whose profile is not public is PRIVATE. */
    val relation: PersonRelation
        get() = when (getKindType()) {
            UserRelation.ME, UserRelation.FRIEND -> PersonRelation.FRIEND
            // Only an explicit false makes a non-friend PRIVATE; a null isPublic, as on a new
            // profile, gives NOT_FRIEND.
            UserRelation.EIGHT_USER -> if (isPublic == false) PersonRelation.PRIVATE else PersonRelation.NOT_FRIEND
        }

    /**
     * Writes the raw value that getKindType() and the properties built on it read back.
     */
    fun setKind(kind: UserRelation) {
        this.personKindRaw = kind.rawValue
    }
}

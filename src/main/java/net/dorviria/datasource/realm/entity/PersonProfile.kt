package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import app.person2.ContactRequestStatus
import app.person2.ProfileVisibility
import career.model.EntryStatus
import enums.IntentType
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
     * Holds -1 until a real id is stored; personId wraps this value as is, including -1.
     */
    var id: Long = -1

    var givenName: String = ""

    var familyName: String = ""

    var department: String = ""

    var position: String = ""

    var shared: Boolean = false

    /**
     * Enum fields are stored as their raw Int values, so changing an enum's raw values changes how
     * existing rows read.
     */
    var mode: Int = ProfileVisibility.UNKNOWN.rawValue

    var pinned: Boolean = false

    var following: Boolean = false

    var groups: RealmList<CareerEntry> = RealmList<CareerEntry>()

    var labels: RealmList<LabelSet> = RealmList<LabelSet>()

    var addresses: RealmList<EducationEntity> = RealmList<EducationEntity>()

    var suffix: String = ""

    /**
     * Nullable Booleans keep an unset value apart from false.
     */
    var starred: Boolean? = null

    var address: String = ""

    var companyId: String = ""

    var city: String = ""

    var region: String = ""

    var country: String = ""

    var postalCode: String = ""

    var street: String = ""

    var building: String = ""

    var floor: String = ""

    var room: String = ""

    var notes: String = ""

    var displayName: String = ""

    /**
     * Defaults to ME, so a new profile reports isMe as true until setKind is called.
     */
    var kind: Int = UserRelation.ME.rawValue

    var source: Int = EntryStatus.UNKNOWN.value

    var note: String = ""

    var phone: String = ""

    var updatedAt: Date? = null

    var status: Int = Gender.UNKNOWN.rawValue

    var primary: Boolean? = null

    var verified: Boolean? = null

    var hidden: Boolean? = null

    var companyName: String = ""

    var alias: String? = null

    var nickname: String? = null

    var favorite: Boolean? = null

    var deleted: Boolean = false


    var archived: Boolean = false

    /**
     * Contact request status.
     */
    var rank: Int = ContactRequestStatus.NONE.value

    var title: String = ""

    var intentType: Int = IntentType.UNKNOWN.value

    var level: Int = Timeframe.UNKNOWN.value

    var entries: RealmList<CareerEntry> = RealmList<CareerEntry>()

    var avatar: ReferenceListEntity? = null

    var synced: Boolean = false

    val personId: PersonId get() = PersonId(value = id)

    fun setCompany(value: Option<CompanyId>) {
        // NoneOption is stored as an empty string, the same as the field's default.
        companyId = when (value) {
            is NoneOption -> ""
            is SomeOption -> value.value.rawValue
        }
    }

    fun getKindType(): UserRelation = UserRelation.of(kind)

    val isMe: Boolean get() = getKindType() == UserRelation.ME

    fun setKind(kind: UserRelation) {
        this.kind = kind.rawValue
    }
}

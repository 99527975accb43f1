/*
 * A Realm object for a scheduled entry. It holds text columns, a start and end date, flags, and
 * optional links to an item list and a company. Each alias property reads and writes one
 * short-named backing field, so callers can use either name for the same stored value. Because the
 * aliases have no backing fields of their own, they add no columns.
 */
package cache.model

import app.data.realm.CompanyRealm
import io.realm.RealmObject
import java.util.Date

open class ScheduleEntity : RealmObject() {
    var lid: Long = 0
    var name: String = ""
    var titl: String = ""
    var mail: String = ""
    var code: String = ""
    var desc: String = ""
    var abst: String = ""
    /**
     * Date(0) is the epoch instant, and both dates hold it until a caller sets a real value.
     */
    var stdt: Date = Date(0)
    var edat: Date = Date(0)
    var enbl: Boolean = false
    var arch: Boolean = false
    var tint: String? = null
    var imag: String? = null
    /**
     * This link may be null, and the group alias below returns the same reference.
     */
    var grup: ItemListEntity? = null
    var ishd: Boolean = false
    var comp: CompanyRealm? = null
    var mmo: String? = null

    // The callers' names for the columns above, in the order of the stored columns (id, title,
    // description, eightEventUrl, url, viewingUrl, imageUrl, startAt, endAt, hideParticipant, isOnAir,
    // privacyPolicyUrl, privacyPolicyText, contextInfo, isSponsored, requirementCompany, applicationUrl).
    var rowId: Long
        get() = lid
        set(value) { lid = value }
    /**
     * Id and rowId both alias lid, so writing one also changes the other.
     */
    var id: Long
        get() = lid
        set(value) { lid = value }
    var title: String
        get() = titl
        set(value) { titl = value }
    var email: String
        get() = mail
        set(value) { mail = value }
    var description: String
        get() = desc
        set(value) { desc = value }
    var summary: String
        get() = abst
        set(value) { abst = value }
    var startDate: java.util.Date
        get() = stdt
        set(value) { stdt = value }
    var endDate: java.util.Date
        get() = edat
        set(value) { edat = value }
    var enabled: Boolean
        get() = enbl
        set(value) { enbl = value }
    val isEnabled: Boolean get() = enbl
    var archived: Boolean
        get() = arch
        set(value) { arch = value }
    val isArchived: Boolean get() = arch
    var color: String?
        get() = tint
        set(value) { tint = value }
    var label: String?
        get() = imag
        set(value) { imag = value }
    var group: ItemListEntity?
        get() = grup
        set(value) { grup = value }
    /**
     * Visible reads and writes the ishd field. Setting visible to true sets ishd to true.
     */
    var visible: Boolean
        get() = ishd
        set(value) { ishd = value }
    /**
     * This is a read-only view of ishd, so it always equals visible.
     */
    val isVisible: Boolean get() = ishd
    var owner: CompanyRealm?
        get() = comp
        set(value) { comp = value }
    var note: String?
        get() = mmo
        set(value) { mmo = value }
}

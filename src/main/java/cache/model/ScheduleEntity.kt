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
     * Both dates default to Date(0), the epoch, rather than null, so an unset date reads as 1970.
     */
    var stdt: Date = Date(0)
    var edat: Date = Date(0)
    var enbl: Boolean = false
    var arch: Boolean = false
    var tint: String? = null
    var imag: String? = null
    var grup: ItemListEntity? = null
    var ishd: Boolean = false
    var comp: CompanyRealm? = null
    var mmo: String? = null
}

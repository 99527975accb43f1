package cache.model

import app.data.realm.CompanyRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Realm subclasses model classes, so this stays open; every field needs a default so the
 * no-argument constructor works.
 */
open class ProfileEntity : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var titl: String = ""
    var subt: String = ""
    var addr: String = ""
    var phon: String = ""
    var actv: Boolean = false
    var note: String = ""
    var comp: CompanyRealm? = null
    var rank: Int = 0
    var tags: RealmList<String> = RealmList()
    var person: PersonProfile? = null

    // The columns above under the names the event mapping reads and writes them by (row id, title, description,
    // video and report URLs, sponsored flag, requirement company, viewer count, owner profile)
    var rowId: Long get() = id; set(value) { id = value }
    var title: String get() = titl; set(value) { titl = value }
    var subtitle: String get() = subt; set(value) { subt = value }
    var address: String get() = addr; set(value) { addr = value }
    var phone: String get() = phon; set(value) { phon = value }
    var active: Boolean get() = actv; set(value) { actv = value }
    val isActive: Boolean get() = actv
    var owner: CompanyRealm? get() = comp; set(value) { comp = value }
    var count: Int get() = rank; set(value) { rank = value }
    var avatar: PersonProfile? get() = person; set(value) { person = value }
}

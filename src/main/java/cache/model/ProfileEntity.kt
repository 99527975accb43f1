package cache.model

import app.data.realm.CompanyRealm
import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Realm subclasses model classes, so this stays open; every field needs a default so the
 * no-argument constructor works.
 */
open class ProfileEntity : RealmObject() {
    var lid: Long = 0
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
}

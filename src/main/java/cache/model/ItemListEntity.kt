package cache.model

import io.realm.RealmList
import io.realm.RealmObject

open class ItemListEntity : RealmObject() {
    var lid: Long = 0
    var list: RealmList<UserPreferenceEntity> = RealmList()
    var rank: Int = 0
    var kids: RealmList<UserPreferenceEntity> = RealmList()
    var deep: Int = 0
    var opts: RealmList<UserPreferenceEntity> = RealmList()
    /**
     * size is stored, not derived from list, kids or opts; nothing here keeps it in step with
     * their lengths.
     */
    var size: Int = 0
    var actv: Boolean = false
    var expd: Boolean = false
    var hidn: Boolean = false
    var lock: Boolean = false
}

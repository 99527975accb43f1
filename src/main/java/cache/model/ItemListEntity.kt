/*
 * A Realm object that keeps three lists of user-preference entities next to integer counters and
 * four flags. Every pair of names shares one backing field. The aliased properties have custom
 * accessors and no backing field of their own, so they add no stored columns. Writing through
 * either name changes the same value.
 */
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
    var size: Int = 0
    var actv: Boolean = false
    var expd: Boolean = false
    var hidn: Boolean = false
    var lock: Boolean = false

    // The callers' names for the columns above, in the order of the stored columns (id,
    // ownerAndSpeakerParticipants, ownerAndSpeakersCount, linkedParticipants, linkedParticipantsCount,
    // participants, participantsCount, willRemind, liked, asOwner, asSpeaker).
    var rowId: Long
        get() = lid
        set(value) { lid = value }
    var items: RealmList<UserPreferenceEntity>
        get() = list
        set(value) { list = value }
    var children: RealmList<UserPreferenceEntity>
        get() = kids
        set(value) { kids = value }
    var depth: Int
        get() = deep
        set(value) { deep = value }
    var options: RealmList<UserPreferenceEntity>
        get() = opts
        set(value) { opts = value }
    /**
     * Position reads and writes the size field. Setting position to 3, for example, makes size 3
     * as well.
     */
    var position: Int
        get() = size
        set(value) { size = value }
    var selected: Boolean
        get() = actv
        set(value) { actv = value }
    /**
     * This is a read-only view of actv, so it always equals selected.
     */
    val isSelected: Boolean get() = actv
    var expanded: Boolean
        get() = expd
        set(value) { expd = value }
    val isExpanded: Boolean get() = expd
    var hidden: Boolean
        get() = hidn
        set(value) { hidn = value }
    val isHidden: Boolean get() = hidn
    var locked: Boolean
        get() = lock
        set(value) { lock = value }
    val isLocked: Boolean get() = lock
}

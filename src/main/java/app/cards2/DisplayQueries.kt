package app.cards2

import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.TagEntity

/**
 * Returns every tag whose name is ID_VISIBLE or ID_INVISIBLE; the result may be empty.
 */
fun Realm.queryDisplaysByVisibility(
    visible: Boolean
): RealmResults<TagEntity> {
    val query = where(TagEntity::class.java)
    val value = if (visible) "ID_VISIBLE" else "ID_INVISIBLE"
    query.equalTo("name", value)
    return query.findAll()
}

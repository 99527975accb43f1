/*
 * Builds a new unmanaged Category titled with the given id, priority zero and no items.
 */
package app.person.util

import io.realm.RealmList
import net.dorviria.datasource.realm.entity.Category

fun createPersonHolder(
    personHolderId: String,
): Category {
    return Category().apply {
        title = personHolderId
        priority = 0
        items = RealmList()
    }
}

package person.header

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Task2

/**
 * A Realm read picked by kind. Kind 1 counts the Task2 rows that FenbeRaListModel lists (owner is
 * the list), for its size while no results are cached.
 */
class PersonRealmQuery(
    val owner: Any,
    val kind: Int,
) : (RealmEntityStore, Realm) -> Any? {
    override fun invoke(store: RealmEntityStore, realm: Realm): Any? = when (kind) {
        else -> realm.where(Task2::class.java).count()
    }
}

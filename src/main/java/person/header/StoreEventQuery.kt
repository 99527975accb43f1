package person.header

import app.cardscan.photo.BrileToStore
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.Task2

class StoreEventQuery(
    val target: Any,
    val type: Int,
) : (RealmEntityStore, Realm) -> Any? {
    override
    operator fun invoke(
        store: RealmEntityStore,
        realm: Realm,
    ): Any? {
        // Type 0 needs a PersonDetailPresenter target and any other type needs an
        // BrileToStore, or the cast throws. Both return every matching row, empty when none
        // match.
        return when (type) {
            0 -> realm.where(PersonProfile::class.java)
                .equalTo("personIdRaw", (target as PersonDetailPresenter).personId.value)
                .findAll()

            else -> {
                (target as BrileToStore).let {
                    it.ocrId.let { ocrId ->
                        realm
                            .where(Task2::class.java)
                            .equalTo("id", ocrId.value)
                            .findAll()
                    }
                }
            }
        }
    }
}

package app.cardscan.photo

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.CardRecord

/**
 * Hands each new Realm query result to the store's results field.
 */
internal class OcrResultsSetter(
    private val owner: BrileToStore
) : (RealmResults<CardRecord>) -> Unit {
    override fun invoke(it: RealmResults<CardRecord>) {
        owner.results = it
    }
}

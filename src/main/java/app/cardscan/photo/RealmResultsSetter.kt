package app.cardscan.photo

import app.company.status.CompanyStatusStore
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.Task2
import observable.store.StateSource

/**
 * Stores query results into an OcrImageStore (kind 0) or a CompanyStatusStore (otherwise).
 */
class RealmResultsSetter(
    private val target: StateSource<*>, private val kind: Int
) : (RealmResults<*>) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: RealmResults<*>) {
    when (kind) {
      // kind must agree with the paired RealmQueryFunction. Kind 0 keeps all results; otherwise
      // only the first CardRecord, or null when empty.
      0 -> (target as OcrImageStore).results = it as RealmResults<Task2>
      else -> {
        val companyEntity = it.firstOrNull() as CardRecord?
        (target as CompanyStatusStore).realmEntity = companyEntity
      }
    }
  }
}

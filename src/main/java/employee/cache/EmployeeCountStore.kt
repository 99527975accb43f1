/*
 * Keeps the latest employee count and publishes it as an Rx stream: Realm category results are
 * reduced to Unit, each change is recomputed into a count by EmployeeCountMapper, cached in count,
 * then repeats are dropped.
 */
package employee.cache

import app.db.PersonRepository
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Category
import observable.store.StateSource
import ixrolia.usingQueryResource
import io.realm.rx.CollectionChange

class EmployeeCountStore(
    val realmManager: LiveRealm,
    val personDao: PersonRepository
) : StateSource<Int> {
    /**
     * Stays 0 until countStream has a subscriber and emits.
     */
    var count = 0
    val countStream: Observable<Int> =
        realmManager.usingQueryResource(
            { _, realm -> realm.where<Category>().a("ID_COMPANY_EMPLOYEES/").findAll() },
            ResultMapper
        )
            .map(EmployeeCountMapper<CollectionChange<*>, Int>(this))
            .doOnNext(CountConsumer<Int>(this))
            .distinctUntilChanged()

    override val value: Int get() = count
    override fun observe(): Observable<Int> = countStream.hide()
}

package employee.cache

import app.db.PersonRepository
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Category
import observable.store.StateSource
import ixrolia.usingQueryResource
import realmresults.RealmResultsHolder

class EmployeeCountStore(
    val realmManager: LiveRealm,
    val personDao: PersonRepository
) : StateSource {
    var count = 0
    val countStream: Observable<Int> =
        usingQueryResource(
            realmManager,
            { it.where<Category>().a("ID_COMPANY_EMPLOYEES/").findAll() },
            ResultMapper,
            { _, _ -> null }
        )
            .map(EmployeeCountMapper<RealmResultsHolder, Int>(this))
            .doOnNext(CountConsumer<Int>(this))
            .distinctUntilChanged()

    override fun getValue() = count
    override fun observe(): Observable<Int> = countStream.hide()
}

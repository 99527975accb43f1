/*
 * Maps each Realm collection change to the employee count for the company of the own profile's
 * first card.
 */
package employee.cache

import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

class EmployeeCountMapper<T, R>(val source: EmployeeCountStore) : Function<CollectionChange<*>, Int> {

    /**
     * An empty company id returns 0 without querying Realm.
     */
    override fun apply(queryValue: CollectionChange<*>): Int = source.personDao.loadOwnProfile(false).firstCard.companyId
        .let { nickname ->
            if (nickname.isNotEmpty()) {
                source.realmManager.read(EmployeeCountQuery(nickname))
            } else {
                0
            }
        }
}

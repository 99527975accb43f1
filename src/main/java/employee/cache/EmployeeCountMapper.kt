package employee.cache

import io.reactivex.rxjava3.functions.Function
import od.RealmResultsHolder

class EmployeeCountMapper<T, R>(val source: EmployeeCountStore) : Function<RealmResultsHolder<*>, Int> {

    override fun apply(queryValue: RealmResultsHolder<*>): Int = source.personDao.loadOwnProfile(false).firstCard.companyId
        .let { nickname ->
            if (nickname.isNotEmpty()) {
                source.realmManager.read(EmployeeCountQuery(nickname))
            } else {
                0
            }
        }
}

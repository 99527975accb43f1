/*
 * Answers whether a hiring requirement has at least one related employee stored locally, by
 * running a read function through LiveRealm.
 */
package fenrabex.relatedemployees

import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * 求人に関連する社員が存在するかのチェッカー
 */
class RelatedEmployeesChecker(
    internal val realmManager: LiveRealm,
) {
    fun hasRelatedEmployees(fenraBexId: FenraBexId): Boolean {
        return realmManager.execute(ReadTransactionFunction(fenraBexId))
    }

    private class ReadTransactionFunction(
        private val fenraBexId: FenraBexId,
    ) : (RealmEntityStore, Realm) -> Boolean {
        /**
         * Looks up the Category whose id is the fixed prefix plus the requirement value, the same
         * key RelatedEmployeesWriter stores. The result is false when no category exists or its
         * items are empty, and true otherwise.
         */
        override fun invoke(store: RealmEntityStore, realm: Realm): Boolean {
            return realm
                .where(Category::class.java)
                .equalTo(
                    "id",
                    "ID_HIRING_REQUIREMENT_RELATED_EMPLOYEES/" + fenraBexId.value
                )
                .findFirst()
                ?.items
                ?.isNotEmpty() == true
        }
    }
}

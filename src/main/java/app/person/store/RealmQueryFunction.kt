/*
 * Runs one of three Realm operations chosen by kind and casts target to the type that branch
 * needs. Kind 0 finds PersonProfile rows for a PersonCardListStore's personId. Kind 1 deletes
 * every FileListEntity of a PersonId and returns Unit. Any other kind finds CompaniesHolder rows
 * for a CompanyList.
 */
package app.person.store

import app.realm.RealmEntityStore
import app.search2.CompanyList
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.CompaniesHolder
import net.dorviria.datasource.realm.entity.FileListEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

internal class RealmQueryFunction(
        private val target: Any,
        private val kind: Int,
) : kotlin.jvm.functions.Function2<RealmEntityStore, Realm, Any> {
    override fun invoke(
        store: RealmEntityStore,
        realm: Realm,
    ): Any {
        when (kind) {
            0 -> {
                return realm.where<PersonProfile>()
                    .equalTo("personIdRaw", (target as PersonCardListStore).personId.value)
                    .findAll()
            }

            1 -> {
                val query = realm.where<FileListEntity>()
                query.equalTo("personId", (target as PersonId).value)
                // deleteAllFromRealm needs an open write transaction on realm.
                query.findAll().deleteAllFromRealm()
                return Unit
            }

            else -> {
                return realm.where<CompaniesHolder>().equalTo(
                        "id", (target as CompanyList).companiesHolderId
                ).findAll()
            }
        }
    }
}

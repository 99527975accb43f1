/*
 * Saves the first holder of a Realm query result into the company list, or null when the result is
 * empty.
 */
package app.search2

import io.realm.RealmResults

import net.dorviria.datasource.realm.entity.CompaniesHolder

class PersonSaver(private val store: CompanyList) : (RealmResults<CompaniesHolder>) -> Unit {
    override fun invoke(list: RealmResults<CompaniesHolder>) {
        store.holderEntity = list.firstOrNull()
    }
}

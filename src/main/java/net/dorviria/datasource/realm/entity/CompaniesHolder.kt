/*
 * Realm row, keyed by a string id, that groups CardRecord rows in a RealmList together with a
 * stored companyCount. HolderFactory.create returns an unmanaged holder with the given id, a count
 * of 0 and an empty list, ready to be copied into Realm.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy
import io.realm.r2_2

open class CompaniesHolder : RealmObject(), r2_2 {
    @PrimaryKey
    @JvmField var id: String = ""

    /**
     * Changes only through E3 or the factory. Nothing here derives it from companies.size, so
     * adding to the list leaves it unchanged.
     */
    @JvmField var companyCount: Int = 0

    @JvmField var companies: RealmList<CardRecord> = RealmList()

    init {
        if (this is RealmObjectProxy) K3()
        b("")
        W(RealmList<CardRecord>())
    }

    override fun E3(companyCount: Int) {
        this.companyCount = companyCount
    }

    override fun N(): RealmList<*> = companies

    override fun U0(): Int = companyCount

    override fun W(companies: RealmList<*>) {
        this.companies = companies as RealmList<CardRecord>
    }

    override fun a(): String = id

    override fun b(holderId: String) {
        this.id = holderId
    }

    object HolderFactory {
        @JvmStatic
        fun create(companiesHolderId: String): CompaniesHolder {
            return CompaniesHolder()
                .also {
                    it.id = companiesHolderId
                    it.companyCount = 0
                    it.companies = RealmList<CardRecord>()
                }
        }
    }
}

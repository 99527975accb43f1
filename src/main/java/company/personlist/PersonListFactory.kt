/*
 * Builds a CompanyPersonList for a given company, passing along the context, person repository and
 * card DAO that the factory holds.
 */
package company.personlist

import android.content.Context
import app.db.CardDao
import app.db.PersonRepository
import net.dorviria.domain.company.CompanyId

/**
 * 会社の人限定のPersonListを生成するファクトリ
 */
class PersonListFactory(
    val context: Context,
    val personDao: PersonRepository,
    val cardDao: CardDao,
) {

    fun createPersonList(companyId: CompanyId): CompanyPersonList {
        return CompanyPersonList(companyId, context, personDao, cardDao)
    }
}

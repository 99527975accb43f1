/*
 * Counts the distinct companies among stored persons and publishes that count as a shared stream,
 * recomputed on person changes selected through SearchStateFilter.
 */
package app.search2

import android.database.Cursor
import app.db.PersonRepository
import app.rx.observeOnMainObservable
import app.state.CountSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class CompanyCountStore(val personDao: PersonRepository) : CountSource {

    /**
     * startWithItem gives new subscribers a count at once. The SQL in value runs on the
     * computation scheduler and the result is delivered on the main thread. share lets all
     * subscribers reuse one query per change.
     */
    val countStream: Observable<Int> = personDao.observeChanges(SearchStateFilter())
            .map { Unit }
            .startWithItem(Unit)
            .observeOn(Schedulers.computation())
            .map{ value }
            .observeOnMainObservable()
            .share()

    override fun observe(): Observable<Int> = countStream.hide()

    // Number of distinct companies among the persons' primary cards, excluding the own company.
    override val value: Int
        get() {
            val ownCompanyId = personDao.loadOwnProfile(false).firstCard.companyId
            var bindArgs: Array<String?>? = null

            // GROUP BY yields one row per COMPANY_ID, so cursor.count is the company count; for
            // example, persons at A, A and B with own company B give one row.
            val sql = StringBuilder("SELECT COMPANY_ID FROM PERSONS INNER JOIN ( select * from CARDS where CARD_KIND != 0 AND DISPLAY_ORDER =1 AND COMPANY_ID IS NOT NULL AND COMPANY_ID != ''")
            // When the own id is empty no placeholder is added, so bindArgs must stay null.
            if (ownCompanyId.isNotEmpty()) {
                sql.append(" AND COMPANY_ID != ?")
                bindArgs = arrayOf(ownCompanyId)
            }
            sql.append(") AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID GROUP BY COMPANY_ID")

            val db = personDao.dbHelper.openReadable()
            var cursor: Cursor? = null
            try {
                db.beginTransaction()
                cursor = db.rawQuery2(sql.toString(), bindArgs)
                db.setTransactionSuccessful()
                return cursor.count
            } finally {
                cursor?.close()
                db.endTransaction()
            }
        }
}

/*
 * Reads the synced person from the local database; a missing row throws, which the Rx chain
 * delivers as an error.
 */
package app.background

import app.db.SQLitePerson
import app.util4.Preconditions
import io.reactivex.rxjava3.functions.Function

class PersonFetchMapper(private val owner: PersonCardLoader, private val personIdLong: Long
) : Function<Unit, SQLitePerson> {
  override fun apply(t: Unit): SQLitePerson {
    val mPerson = owner.personDao.loadPerson(personIdLong, false)
    Preconditions.requireNonNullValue(mPerson)
    return mPerson!!
  }
}

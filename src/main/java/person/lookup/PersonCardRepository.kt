/*
 * Loads a person's list card off the main thread by running a PersonCardTask with op 0 through
 * Single.fromCallable on the IO scheduler.
 */
package person.lookup

import android.content.Context
import app.db.PersonRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

class PersonCardRepository(
    val personDao: PersonRepository,
    val context: Context
) {
    /**
     * Emits NoneOption when the person is missing, else the item wrapped in an option.
     */
    fun loadCard(personId: PersonId): Single<Any> {
        val sub = PersonCardTask(0, this, personId)
        return Single.fromCallable<Any>(sub).subscribeOn(Schedulers.io())
    }
}

package person.lookup

import android.content.Context
import app.db.PersonRepository
import schedulers.a_2
import net.dorviria.domain.person.PersonId
import wc.k_2
import wc.q_2

class PersonCardRepository(
    val personDao: PersonRepository,
    val context: Context
) {
    /**
     * Wraps the op 0 lookup. The result is NoneOption when the person is missing.
     */
    fun loadCard(personId: PersonId): q_2<Any> {
        val sub = PersonCardTask(0, this, personId)
        return k_2<Any>(sub).l(a_2.c)
    }
}

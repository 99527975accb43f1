/*
 * Ignores the content of each person update and answers with the title currently read from the
 * given source.
 */
package app.card.title

import app.db.PersonEvent
import io.reactivex.rxjava3.functions.Function

class CardTitleMapper(private val source: PersonCardTitleSource) : Function<PersonEvent.Updated, String> {

  override fun apply(t: PersonEvent.Updated): String = source.value
}

/*
 * Maps any PersonEvent to Unit, dropping its contents so that only the fact that an event occurred
 * remains.
 */
package app.cardscan.photo

import app.db.PersonEvent
import io.reactivex.rxjava3.functions.Function

object UnitMapper : Function<PersonEvent, Unit> {
  override fun apply(it: PersonEvent) {
  }
}

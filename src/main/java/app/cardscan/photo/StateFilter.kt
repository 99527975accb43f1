/*
 * Classifies each PersonEvent with a when that has no else, so adding an event type forces a
 * decision here before the code compiles.
 */
package app.cardscan.photo

import app.db.PersonEvent

/**
 * Created・Refreshed・Reset のイベントだけを通す
 */
internal class StateFilter : (PersonEvent) -> Boolean {
  override fun invoke(it: PersonEvent): Boolean {
    return when (it) {
      is PersonEvent.Created -> true
      is PersonEvent.Updated -> false
      is PersonEvent.ExchangeDate -> false
      PersonEvent.Refreshed -> true
      PersonEvent.Reset -> true
    }
  }
}

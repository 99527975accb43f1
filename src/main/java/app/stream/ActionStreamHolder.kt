/*
 * Holds the latest SmartExchangeUrl in a StateFlow that starts as null. sendAction publishes a URL
 * to collectors, and execute clears it back to null.
 */
package app.stream

import cardsync.CardSyncAction
import exchange2.SmartExchangeUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ActionStreamHolder : ActionStreamSource, CardSyncAction {

  private val state = MutableStateFlow<SmartExchangeUrl?>(null)

  override val stream: StateFlow<SmartExchangeUrl?>
    get() = state.asStateFlow()

  /**
   * StateFlow skips a value equal to the current one. Sending an equal URL again therefore
   * notifies nobody unless execute cleared it in between.
   */
  override suspend fun sendAction(url: SmartExchangeUrl) {
    state.emit(url)
  }

  override fun execute() {
    state.value = null
  }
}

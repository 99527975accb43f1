package app.stream

import exchange2.SmartExchangeUrl
import kotlinx.coroutines.flow.StateFlow

interface ActionStreamSource {
  /** Latest URL passed to [sendAction], or null once cleared. */
  val stream: StateFlow<SmartExchangeUrl?>

  /**
   * Sending a URL equal to the current value emits nothing new.
   */
  suspend fun sendAction(url: SmartExchangeUrl)
}

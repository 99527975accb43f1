package app.postdetail

import app.account.link.SharedContactsPageLoader
import android.view.View
import app.api.SocialNonceApi
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.usecase.NikkeiUseCase
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * kind picks the roles. apply requests a social nonce (its callers build it with 3 and 4; a kind 1
 * career-state read no caller builds was dropped). accept with 0 toggles a view from text, and any other value restores order.
 */
class ViewBindingAction (val target: Any, val kind: Int): Consumer<Any>, Function<Any, Any?> {
  override fun apply(it: Any): Any? {
    val servicesProvider = (target as NikkeiUseCase).servicesProvider
    // The nonce response's "nonce" text is what the login URL and connection URL mappers take.
    return (servicesProvider.create(servicesProvider.apiClass) as SocialNonceApi).getSocialNonce().map { json -> json["nonce"].asText() }
  }

  override fun accept(it: Any) {
    when (kind) {
      0 -> {
        val sequence = it as CharSequence
        (target as View).isEnabled = sequence.length != 0
        target.alpha = if (sequence.length == 0) {
          0.4f
        } else {
          1.0f
        }
      }
      else -> {
        val repository = (target as SharedContactsPageLoader).sharedContactsRepository
        // Applies the JSON order on top of the repository's current order.
        repository.restoreOrder(it as JsonNode, repository.order)
      }
    }
  }
}

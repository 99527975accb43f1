package app.postdetail

import app.account.link.SharedContactsPageLoader
import android.view.View
import app.api.SocialNonceApi
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.usecase.NikkeiUseCase
import nonce.L2capConnectorFactory
import app.onboarding.career.CareerSettingsViewModel

/**
 * kind picks the roles. apply with 1 reads the career settings state, and any other value requests
 * a social nonce. accept with 0 toggles a view from text, and any other value restores order.
 */
class ViewBindingAction (val target: Any, val kind: Int): mc.e_2<Any>, mc.h_2<Any, Any?> {
  override fun apply(it: Any): Any? = when (kind) {
    1 -> (target as CareerSettingsViewModel).repository.state
    else -> {
      val servicesProvider = (target as NikkeiUseCase).servicesProvider
      (servicesProvider.create(servicesProvider.apiClass) as SocialNonceApi).socialNonce.map(L2capConnectorFactory())
    }
  }

  override fun accept(it: Any) {
    when (kind) {
      0 -> {
        val sequence = it as CharSequence
        (target as View).isEnabled = sequence.length != 0
        (target as View).alpha = if (sequence.length == 0) {
          0.4f
        } else {
          1.0f
        }
      }
      else -> {
        val repository = (target as SharedContactsPageLoader).sharedContactsRepository
        // Applies the JSON order on top of the repository's current order.
        repository.restoreOrder(it as JsonNode, repository.getOrder())
      }
    }
  }
}

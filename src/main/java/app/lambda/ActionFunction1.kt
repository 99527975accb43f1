package app.lambda

import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel

/**
 * Runs one of several one-argument actions, chosen by [`$action`], on the captured [`$context`].
 */
class ActionFunction1(@JvmField val `$context`: Any, @JvmField val `$action`: Int) : (Any?) -> Any? {
    /**
     * Action 0 needs a String argument and any other action needs an
     * AutoDetectionViewModel.Factory. Another type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when(`$action`) {
        0 -> (`$context` as SetUserIdViewModel).let {
          val p1 = p0 as String
          val stateFlow = it.localStateFlow
          // Retries until the new text is stored without a concurrent change in between.
          do {
              val current = stateFlow.value
          } while (!stateFlow.compareAndSet(current, stateFlow.value.copy(loginMailAddressText = p1)))
          Unit
        }
        else -> AutoDetectionFragment.handleFactory(
          `$context` as AutoDetectionFragment,
          p0 as AutoDetectionViewModel.Factory
        )
    }
}

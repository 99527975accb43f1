/*
 * Builds the onboarding intents from the held context: one opens the first TalteTec screen in a
 * given card creation mode, and one explicitly opens the pre-login menu.
 */
package app.onboarding2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.onboarding5.CardCreateMode
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity

@StabilityInferred(parameters = 0)
class OnboardingIntentFactory(
  val context: Context
) {
  fun createTalteTecIntent(mode: CardCreateMode): Intent {
    return TalteTecFirstActivity.newIntent(context, mode)
  }
  fun createPreLoginMenuIntent(): Intent {
    return Intent(context, PreLoginMenuActivity::class.java)
  }
}

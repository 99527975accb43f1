/*
 * Wraps the TalteTecSecondActivity instance handed to its injector.
 */
package app.di.onboarding

import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity

internal class TalteTecSecondHolder(
    val activity: TalteTecSecondActivity,
)

package uploadcard.injection

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity

/**
 * Carries the activity being injected into FenbeRaDetailInjector.
 */
class FenbeRaDetailActivityModule(
    val activity: FenbeRaDetailActivity,
)

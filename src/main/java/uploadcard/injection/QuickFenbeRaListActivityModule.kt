package uploadcard.injection

import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity

/**
 * Carries the activity being injected into QuickFenbeRaComponent.
 */
class QuickFenbeRaListActivityModule (
    val activity: QuickFenbeRaListActivity
)

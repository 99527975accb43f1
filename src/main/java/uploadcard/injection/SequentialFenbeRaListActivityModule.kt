package uploadcard.injection

import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity

/**
 * Carries the activity being injected into SequentialFenbeRaListInjector.
 */
class SequentialFenbeRaListActivityModule(
    val activity: SequentialFenbeRaListActivity,
)

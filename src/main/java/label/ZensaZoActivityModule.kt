package label

import net.dorviria.component.label.ui.attach.ZensaZoActivity

/**
 * Carries the one ZensaZoActivity its injector is created for.
 */
class ZensaZoActivityModule(
    val activity: ZensaZoActivity,
)

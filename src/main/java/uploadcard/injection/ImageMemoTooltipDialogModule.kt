/*
 * Wraps the fragment that BaseImageMemoTooltipDialogInjector hands to createInjector.
 */
package uploadcard.injection

import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment

class ImageMemoTooltipDialogModule(
    val fragment: ImageMemoTooltipDialogFragment,
)

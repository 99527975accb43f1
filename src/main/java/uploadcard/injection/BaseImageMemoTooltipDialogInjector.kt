/*
 * Turns each ImageMemoTooltipDialogFragment into an injector by wrapping it in a module and
 * delegating to the subclass.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment

abstract class BaseImageMemoTooltipDialogInjector :
    AndroidInjector.Factory<ImageMemoTooltipDialogFragment> {

    /**
     * Subclasses build the actual injector from the module holding the fragment.
     */
    abstract fun createInjector(module: ImageMemoTooltipDialogModule): AndroidInjector<ImageMemoTooltipDialogFragment>

    final override fun create(fragment: ImageMemoTooltipDialogFragment): AndroidInjector<ImageMemoTooltipDialogFragment> {
        return createInjector(ImageMemoTooltipDialogModule(fragment))
    }
}
